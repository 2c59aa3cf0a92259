/*
 * Carries out one fixed UI step on a CancelPresenter's view, chosen by the action code given at
 * construction. Code 0 shows the allowed reasons again from the options the presenter has stored.
 * Code 1 and any code above 2 turn loading off. Code 2 closes the screen, but only when the
 * order's status is in BookingStatuses.CANCELLED_STATES.
 */
package app.cancel;

import app.api.CancellationOptions;
import app.booking.BookingStatuses;
import app.orders.Order;

public final class ActionRunnable implements p60.a_2 {
    public final int action;
    public final CancelPresenter owner;

    public ActionRunnable(CancelPresenter presenter, int action) {
        this.action = action;
        this.owner = presenter;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CancelPresenter presenter = this.owner;
                ((CancelView) presenter.view).showAllowedReasons(((CancellationOptions) presenter.cancellationOptions).allowedReasons);
                return;
            case 1:
                ((CancelView) this.owner.view).setLoading(false);
                return;
            case 2:
                CancelPresenter cancelPresenter = this.owner;
                if (BookingStatuses.CANCELLED_STATES.contains(((Order) cancelPresenter.order).getStatus())) {
                    ((CancelView) cancelPresenter.view).closeScreen();
                    return;
                }
                return;
            default:
                ((CancelView) this.owner.view).setLoading(false);
                return;
        }
    }
}
