/*
 * Builds an ObjectWrapper from the gate info alone. The payload is cast to ObjectGatePayload,
 * which throws ClassCastException for another type, but none of its fields are used.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import model.GatePayload;
import model.ObjectGatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

import wrappers.ObjectWrapper;

public final class MrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        ObjectGatePayload payload = (ObjectGatePayload) gatePayload;
        return new ObjectWrapper(info);
    }

    public MrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
