package commands;

import app.bus.TypedEvent;

/**
 * What the checkout screen sends its view: a CheckoutCommand and its payload (the payment's
 * details for SHOW_PAYMENT_PROCESSING_DIALOG, else null).
 */
public final class CheckoutChange extends TypedEvent {
    public CheckoutChange(CheckoutCommand type, Object payload) {
        super(type, payload);
    }
}
