package app.payments;

import app.model.Destination;

/**
 * A PayGate payment method: whether it runs through PayU, and which payer details its form needs.
 */
public final class PayGateMethod extends PaymentMethod {

    public boolean usesPayU;
    public boolean requiresPostalCode;
    public boolean requiresName;
    public boolean requiresEmail;
    public boolean requiresDni;
    public boolean requiresCity;
    public boolean requiresStreetAddress;
    public boolean requiresPayerName;
    public boolean requiresPhoneNumber;
    public boolean requiresNumber;
    public boolean requiresExpireDate;
    public boolean requiresCvv;

    public PayGateMethod(Destination key) {
        super(key, PaymentProvider.PAY_GATE);
    }
}
