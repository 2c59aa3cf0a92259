/*
 * Carries a list of ErrorItem values along with the message; PaymentCallback scans the list for
 * INVALID_PHONE_NUMBER, and the list may be null.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

public final class PaymentException extends Throwable {
    public final List errors;

    public PaymentException(String message, ArrayList list) {
        super(message);
        this.errors = list;
    }
}
