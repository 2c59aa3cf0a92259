/*
 * Turns a gate payload into a PayGateItem that carries only the shared gate info. Value and
 * details are always null, whatever the payload holds.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.EmptyPayGatePayload;
import model.GatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

import paygate.PayGateItem;

public final class EmptyPayGateConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        EmptyPayGatePayload payload = (EmptyPayGatePayload) gatePayload;
        return new PayGateItem(info, null, null);
    }

    public EmptyPayGateConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
