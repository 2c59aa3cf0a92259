package pix;

import app.model.Destination;
import app.payment.PaymentInstructions;

/** How to pay a Pix payment: the Pix copy-and-paste code the driver pays with. */
public final class PixInstructions extends PaymentInstructions {
    public final String code;

    public PixInstructions(Destination id, String code) {
        super(id);
        this.code = code;
    }
}
