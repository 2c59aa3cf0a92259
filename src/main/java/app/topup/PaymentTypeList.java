package app.topup;

import java.util.List;

import app.dto.PaymentTypeEntry;

/** The payment types the server offers for a top-up. */
public final class PaymentTypeList {
    public List<PaymentTypeEntry> paymentTypes;
}
