/*
 * Wraps the gate info in an OpaquePayload. The payload is cast to OpaqueGatePayload, which throws
 * for another type, but its contents are dropped.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import app.payload.OpaquePayload;

import model.GatePayload;
import model.OpaqueGatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

public final class TrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        OpaqueGatePayload payload = (OpaqueGatePayload) gatePayload;
        return new OpaquePayload(info);
    }

    public TrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
