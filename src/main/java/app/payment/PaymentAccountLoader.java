package app.payment;

import app.errors.ErrorReporter;

/**
 * Loads the payment account infos of payment gateways; an empty answer for the asked gateway ids
 * is reported to errorReporter.
 */
public final class PaymentAccountLoader {

    public final ErrorReporter errorReporter;

    public PaymentAccountLoader(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }
}
