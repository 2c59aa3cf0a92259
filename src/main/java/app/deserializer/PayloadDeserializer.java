/*
 * Base for the converters that turn a PayGateResponse into a WrapperBase. deserialize parses the
 * raw payload for the configured PayloadType, copies the response's common fields into a
 * PayGateInfo, and passes both to the subclass's create. As a Function it can be used directly in
 * a mapping step; apply only casts and delegates.
 */
package app.deserializer;

import api.PayGateResponse;

import app.dispatch2.WrapperBase;

import app.money.StringTrimmer;

import java.io.IOException;
import java.util.function.Function;

import app.format.CardFormatter;

import model.GatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

import serialization.Message;

public abstract class PayloadDeserializer implements Function {

    public static final CardFormatter logger = CardFormatter.forClass(PayloadDeserializer.class);

    public final PayloadType payloadType;

    public PayloadDeserializer(PayloadType payloadType) {
        this.payloadType = payloadType;
    }

    /**
     * Returns null when parsing throws, so create runs only for payloads that parsed or were
     * absent; a null message reaches create as a null payload. response.enabled is unboxed, so it
     * must not be null.
     */
    public final WrapperBase deserialize(PayGateResponse response) {
        GatePayload payload = null;
        try {
            Message message = StringTrimmer.deserialize(response.payload, this.payloadType);
            if (message != null) {
                payload = (GatePayload) message;
            }
        } catch (IOException e) {
            Object[] objArr = {e};
            logger.warn("Issue during deserialization pay-gate payload", objArr);
            return null;
        }

        return create(new PayGateInfo(response.id, response.code, response.name, response.title, response.subtitle, response.kind, response.label, response.enabled.booleanValue(), response.details, response.notes, response.extras, response.tag, response.meta), payload);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return deserialize((PayGateResponse) obj);
    }

    public abstract WrapperBase create(PayGateInfo info, GatePayload gatePayload);
}
