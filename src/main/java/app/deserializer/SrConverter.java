/*
 * Maps a single-value payload to a SingleValueGateItem that holds the gate info and the payload's
 * value. The value is null when no payload was deserialized.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.GatePayload;
import model.PayloadType;
import model.SingleValuePayload;

import net.valsarex.PayGateInfo;

import singlegate.SingleValueGateItem;

public final class SrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        SingleValuePayload payload = (SingleValuePayload) gatePayload;
        return new SingleValueGateItem(info, payload != null ? payload.value : null);
    }

    public SrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
