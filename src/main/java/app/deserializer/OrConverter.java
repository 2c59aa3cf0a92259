/*
 * Maps a result payload to a ResultInfo that carries the gate info plus the payload's value,
 * details, label and extras, in that order. Each field becomes null when the payload itself is
 * null.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import app.dto.ResultInfo;

import model.GatePayload;
import model.PayloadType;
import model.ResultPayload;

import net.valsarex.PayGateInfo;

public final class OrConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        ResultPayload payload = (ResultPayload) gatePayload;
        return new ResultInfo(info, payload != null ? payload.value : null, payload != null ? payload.details : null, payload != null ? payload.label : null, payload != null ? payload.extras : null);
    }

    public OrConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
