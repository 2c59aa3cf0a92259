/*
 * Maps a card-order payload to a CardOrderItem that holds the gate info, the payload's value and
 * its details. A null payload, as when deserialization returned no message, yields null for both
 * fields.
 */
package app.deserializer;

import app.dispatch2.WrapperBase;

import payment.CardOrderItem;

import model.CardOrderPayload;
import model.GatePayload;
import model.PayloadType;

import net.valsarex.PayGateInfo;

public final class NamedConverter extends PayloadDeserializer {
    @Override
    public final WrapperBase create(PayGateInfo info, GatePayload gatePayload) {
        CardOrderPayload payload = (CardOrderPayload) gatePayload;
        return new CardOrderItem(info, payload != null ? payload.value : null, payload != null ? payload.details : null);
    }

    public NamedConverter(PayloadType payloadType) {
        super(payloadType);
    }
}
