package i18n;

import api.ApiPaymentType;

/** The texts of the payment method dialogs in the user's language. */
public interface PaymentTexts {
    /** The title of the dialog about the given payment method. */
    String methodTitle(ApiPaymentType type);

    String methodSubtitle();
}
