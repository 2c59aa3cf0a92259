/*
 * Declares the screen operations the cancel flow calls: loading, reasons, confirmations, fee
 * prompt, error, empty state and closing.
 */
package app.cancel;

import java.util.List;

import app.billing.PaymentInfo;

public interface CancelView {
    void closeScreen();

    void setLoading(boolean loading);

    void showAllowedReasons(List reasons);

    void showConfirmation();

    void showEmpty();

    void showError();

    void showFeeConfirmation(PaymentInfo paymentInfo);
}
