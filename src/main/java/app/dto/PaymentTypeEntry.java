package app.dto;

/**
 * One payment type the server offers: its code and the name shown for it.
 */
public final class PaymentTypeEntry {
    public final PaymentTypeCode code;
    public final String name;

    public PaymentTypeEntry(PaymentTypeCode code, String name) {
        this.code = code;
        this.name = name;
    }
}
