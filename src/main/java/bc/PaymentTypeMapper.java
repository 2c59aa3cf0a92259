package bc;

import api.ApiPaymentType;
import app.api.PaymentMethod;

/** Maps a payment method of an order to the payment type the wallet links and texts use. */
public final class PaymentTypeMapper {

    private PaymentTypeMapper() {
    }

    /**
     * The type of the same name. Cash and terminal payments have no type and throw
     * IllegalArgumentException.
     */
    public static ApiPaymentType toPaymentType(PaymentMethod method) {
        return ApiPaymentType.valueOf(method.name());
    }
}
