/*
 * Maps a session payload to a SessionInfo that carries the gate info plus value, details, label,
 * extras and meta, in that order. Each field is null when the payload is null.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import app.session4.SessionInfo;

import model.GatePayload;
import model.PayloadType;
import model.SessionPayload;

import net.valsarex.PayGateInfo;

public final class RrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        SessionPayload payload = (SessionPayload) gatePayload;
        return new SessionInfo(info, payload != null ? payload.value : null, payload != null ? payload.details : null, payload != null ? payload.label : null, payload != null ? payload.extras : null, payload != null ? payload.meta : null);
    }

    public RrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
