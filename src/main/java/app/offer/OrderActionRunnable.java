/*
 * Callbacks the order presenter runs when work completes. Kind 0 ends the start-order request: it
 * restores ready, clears the working flag and clears pendingRequest so that another request may
 * start.
 */
package app.offer;

import app.booking.BookingStatuses;
import app.events.PresenterEvent;
import app.orders.Order;

public final class OrderActionRunnable implements p60.a_2 {

    public final int kind;
    public final OrderPresenter presenter;

    public OrderActionRunnable(final OrderPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final OrderPresenter presenter = this.presenter;
                presenter.ready = true;
                presenter.postEvent(PresenterEvent.SET_WORKING, Boolean.FALSE);
                presenter.pendingRequest = null;
                return;
            }
            // Kind 1 runs after a state change completes. It finishes the order only if the order
            // has a disposal or its status is in CANCELLED_STATES; otherwise it does nothing.
            default: {
                final Order order = (Order) this.presenter.order;
                if ((order.disposal == null) && !BookingStatuses.CANCELLED_STATES.contains(order.getStatus())) {
                    return;
                }
                this.presenter.finishOrder();
                return;
            }
        }
    }
}
