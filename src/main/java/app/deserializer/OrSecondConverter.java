/*
 * Builds a ResultInfo from a SecondResultPayload: gate info, then value, details, label and
 * extras, each null when no payload was deserialized. It matches the other result converters
 * except for the payload type the cast requires.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import app.dto.ResultInfo;

import model.GatePayload;
import model.PayloadType;
import model.SecondResultPayload;

import net.valsarex.PayGateInfo;

public final class OrSecondConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        SecondResultPayload payload = (SecondResultPayload) gatePayload;
        return new ResultInfo(info, payload != null ? payload.value : null, payload != null ? payload.details : null, payload != null ? payload.label : null, payload != null ? payload.extras : null);
    }

    public OrSecondConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
