package app.fawry;

import app.model.Destination;
import app.payment.PaymentInstructions;

/** How to pay a Fawry payment: the reference code the driver pays at a Fawry point. */
public final class FawryInstructions extends PaymentInstructions {
    public final String code;

    public FawryInstructions(Destination id, String code) {
        super(id);
        this.code = code;
    }
}
