/*
 * Handles two results for PaymentAmountScreen, chosen by index: index 0 stores and shows the
 * currency from PaymentSettings, and any other index shows a success or error status for a
 * PaymentResult. The success branch builds Money from owner.currency, so it relies on the settings
 * having been handled first; otherwise it uses whatever currency the screen already holds.
 */
package app.order3;

import ap.StatusType;
import ap.SuccessStatus;
import ay.StatusTexts;
import app.api.PaymentResult;
import app.api.PaymentSettings;
import app.ui.events.PaymentViewKey;
import app.model.Currency;
import app.model.Money;

public final class StatusCallback implements p60.f_2 {
    public final PaymentAmountScreen owner;
    public final int index;

    public StatusCallback(PaymentAmountScreen owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (index) {
            case 0:
                PaymentSettings settings = (PaymentSettings) object;
                Currency currency = owner.currency = settings.currency;
                owner.updateView(PaymentViewKey.SET_CURRENCY, currency);
                return;
            default:
                PaymentResult result = (PaymentResult) object;
                if (result == PaymentResult.SUCCESS) {
                    // paid is set and updateState runs before the success status is shown.
                    owner.paid = true;
                    owner.updateState();
                    Money money = new Money(owner.amount, owner.currency);
                    StatusTexts texts = owner.statusTexts;
                    int statusType = StatusType.ID;
                    SuccessStatus status = new SuccessStatus(texts, money);
                    owner.updateView(PaymentViewKey.SHOW_SUCCESS_STATUS, status);
                } else {
                    // Any result other than SUCCESS is passed on unchanged as the error payload.
                    owner.updateView(PaymentViewKey.SHOW_ERROR_STATUS, result);
                }
                return;
        }
    }
}
