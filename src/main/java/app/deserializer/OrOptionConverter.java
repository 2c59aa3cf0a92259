/*
 * Builds the same ResultInfo as the plain result converter, but from a ResultOptionPayload: gate
 * info, then value, details, label and extras, each null when no payload was deserialized. The
 * cast rejects a payload of any other non-null type.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import app.dto.ResultInfo;

import model.GatePayload;
import model.PayloadType;
import model.ResultOptionPayload;

import net.valsarex.PayGateInfo;

public final class OrOptionConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        ResultOptionPayload payload = (ResultOptionPayload) gatePayload;
        return new ResultInfo(info, payload != null ? payload.value : null, payload != null ? payload.details : null, payload != null ? payload.label : null, payload != null ? payload.extras : null);
    }

    public OrOptionConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
