/*
 * Reacts to the results of cancellation work for a CancelPresenter, with the reaction fixed by the
 * action code given at construction. Codes 0 and 3 turn loading on, and code 2 and any code above
 * 4 show an error. Code 1 handles a FeeStatus, and code 4 handles loaded CancellationOptions. Code
 * 4 writes the options into the presenter's cancellationOptions only when they are usable, and
 * ActionRunnable action 0 reads them back from there.
 */
package app.cancel;

import app.api.CancellationOptions;
import app.format.CardFormatter;
import app.money.StringTrimmer;
import app.payment2.FeeStatus;
import app.payment2.PaymentSession;

import p60.f_2;

import java.util.ArrayList;

public final class ResultConsumer implements f_2 {
    public final int action;
    public final CancelPresenter owner;

    public ResultConsumer(CancelPresenter presenter, int action) {
        this.action = action;
        this.owner = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ((CancelView) this.owner.view).setLoading(true);
                return;
            case 1:
                FeeStatus feeStatus = (FeeStatus) obj;
                CancelPresenter presenter = this.owner;
                CancelView cancelView = (CancelView) presenter.view;
                // FAILED shows an error and CONFIRM_FEE_REQUIRED shows the fee prompt with the
                // payment session's info; any other status leaves the view as it is.
                if (feeStatus == FeeStatus.FAILED) {
                    cancelView.showError();
                } else if (feeStatus == FeeStatus.CONFIRM_FEE_REQUIRED) {
                    cancelView.showFeeConfirmation(((PaymentSession) presenter.paymentSession).paymentInfo);
                }
                return;
            case 2:
                ((CancelView) this.owner.view).showError();
                return;
            case 3:
                ((CancelView) this.owner.view).setLoading(true);
                return;
            case 4:
                CancellationOptions options = (CancellationOptions) obj;
                CancelPresenter cancelPresenter = this.owner;
                CancelView optionsView = (CancelView) cancelPresenter.view;
                // When confirmation is required, the options are stored but the reasons are not
                // shown yet; ActionRunnable action 0 shows them later from the stored options.
                if (options.confirmationRequired) {
                    cancelPresenter.cancellationOptions = options;
                    optionsView.showConfirmation();
                } else {
                    ArrayList allowedReasons = options.allowedReasons;
                    // An empty reason list is logged and shown as an error and is not stored, so
                    // any earlier cancellationOptions stays in place.
                    if (StringTrimmer.isEmpty(allowedReasons)) {
                        ((CardFormatter) cancelPresenter.cardFormatter).logError(new IllegalStateException("Empty allowed reasons for cancellation."));
                        optionsView.showError();
                    } else {
                        cancelPresenter.cancellationOptions = options;
                        optionsView.showAllowedReasons(allowedReasons);
                    }
                }
                return;
            default:
                ((CancelView) this.owner.view).showError();
                return;
        }
    }
}
