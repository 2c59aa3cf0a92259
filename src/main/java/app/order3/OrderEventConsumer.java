/*
 * Handles values for an OrderDetailsPresenter, with the behaviour chosen by kind. Kind 0
 * dispatches the unread-messages flag, 1 logs a route error, 2 shows route points, and 4 reports a
 * disposal or closes the screen. Any other kind reports cancellations by the dispatcher or
 * decided-not-to-go. test passes only the very object held in orderState.
 */
package app.order3;

import app.api.OrderDisposal;
import app.api.OrderStatus;
import app.api.PriceInfo;
import app.booking.BookingStatuses;
import app.orders.Order;
import app.ui.events.OrderAction;
import app.util.OrderCancelInfo;

import java.util.List;

public final class OrderEventConsumer implements p60.f_2, p60.i_2 {

    public final int kind;
    public final OrderDetailsPresenter screen;

    public OrderEventConsumer(OrderDetailsPresenter screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void accept(Object arg1) {
        switch (this.kind) {
            case 0:
                boolean hasUnreadMessages = (Boolean) arg1;
                OrderAction orderAction = OrderAction.SET_HAS_UNREAD_MESSAGES;
                this.screen.dispatch(orderAction, hasUnreadMessages);
                break;
            case 1:
                Throwable t = (Throwable) arg1;
                this.screen.logger.error("Impossible to display the route", t);
                break;
            case 2:
                List points = (List) arg1;
                OrderAction action = OrderAction.SHOW_ROUTE;
                OrderDetailsPresenter presenter = this.screen;
                presenter.dispatch(action, points);
                break;
            case 4:
                Order order2 = (Order) arg1;
                OrderDisposal info = order2.disposal;
                // With disposal info the screen is notified; without it, the screen is closed.
                if (info != null) {
                    screen.dispatch(OrderAction.NOTIFY_ORDER_DISPOSED, info);
                } else {
                    screen.dismiss();
                }
                break;
            default:
                Order order = (Order) arg1;
                OrderStatus status = order.getStatus();
                // Only these two cancel statuses notify; any other status is ignored.
                if (status == OrderStatus.CANCELLED_BY_DISPATCHER || status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO) {
                    OrderStatus currentStatus = order.getStatus();
                    // A price is attached only when the status is in CANCELLED_STATES, otherwise
                    // payment is null.
                    PriceInfo payment = BookingStatuses.CANCELLED_STATES.contains(currentStatus) ? order.priceFor(currentStatus, false) : null;
                    OrderCancelInfo cancelInfo = new OrderCancelInfo(status, payment);
                    screen.dispatch(OrderAction.NOTIFY_ORDER_CANCELLED, cancelInfo);
                }
                break;
        }
    }

    @Override
    public boolean test(Object arg) {
        // Compares by reference, so an equal but different Order instance fails the test.
        return ((Order) arg) == screen.orderState;
    }
}
