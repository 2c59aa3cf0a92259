/*
 * Builds a BasicGateItem from the gate info alone. The BasicGatePayload cast throws for a payload
 * of another type, but the payload's contents are never read.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import basicgate.BasicGateItem;

import model.BasicGatePayload;
import model.GatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

public final class QrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        BasicGatePayload payload = (BasicGatePayload) gatePayload;
        return new BasicGateItem(info);
    }

    public QrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
