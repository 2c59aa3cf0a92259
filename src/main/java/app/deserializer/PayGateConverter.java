/*
 * Maps a pay-gate payload to a PayGateItem with the gate info, value and details. A null payload
 * gives the same item the empty converter builds, with both fields null.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.GatePayload;
import model.PayGatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

import paygate.PayGateItem;

public final class PayGateConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        PayGatePayload payload = (PayGatePayload) gatePayload;
        return new PayGateItem(info, payload != null ? payload.value : null, payload != null ? payload.details : null);
    }

    public PayGateConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
