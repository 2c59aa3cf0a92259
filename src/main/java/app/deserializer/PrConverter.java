/*
 * Builds a PlainGateItem from the gate info alone. The PlainGatePayload cast throws for a payload
 * of another type, but none of the payload's fields reach the item.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.GatePayload;
import model.PayloadType;
import model.PlainGatePayload;

import net.valsarex.PayGateInfo;

import plaingate.PlainGateItem;

public final class PrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        PlainGatePayload payload = (PlainGatePayload) gatePayload;
        return new PlainGateItem(info);
    }

    public PrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
