/*
 * Handles the order presenter's stream values and request results, and the kind given to the
 * constructor picks what each value means. OrderPresenter uses one instance per source: kind 0 for
 * the start request's result, 1 for route changes, 2 for the offers stream, 3 for same-order
 * updates, and kinds 4 and 5 for the updates stream. Each branch casts its input to the type its
 * source carries, so a mismatched kind throws ClassCastException. Results reach the presenter only
 * through its events, its route panel or finishOrder.
 */
package app.offer;

import app.api.OrderStatus;
import app.api.StatusResult;
import app.api.OrderDisposal;
import app.api.PriceInfo;
import app.booking.BookingStatuses;
import app.cancel.CancellationInfo;
import app.events.PresenterEvent;
import app.geo.RouteList;
import app.orders.Order;

import java.util.ArrayList;

public final class OrderActionConsumer implements p60.f_2, p60.i_2 {

    public final OrderPresenter presenter;
    public final int kind;

    public OrderActionConsumer(final OrderPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Every kind gives the same answer: true only for the presenter's own order object, compared
     * by reference and not with equals.
     */
    @Override
    public boolean test(final Object o) {
        final Order order = (Order) o;
        switch (this.kind) {
            default:
                return order == this.presenter.order;
            case 5:
                return order == this.presenter.order;
        }
    }

    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 0: {
                final StatusResult status = (StatusResult) o;
                final OrderPresenter presenter = this.presenter;
                boolean result = status.success;
                if (!result) {
                    presenter.emitEvent(PresenterEvent.NOTIFY_STATUS_UPDATE_FAILED);
                }
                break;
            }
            case 1: {
                final RouteList route = (RouteList) o;
                final OrderPresenter presenter = this.presenter;
                final ArrayList locations = route.getItems();
                presenter.orderPanel.updateRoute(presenter.orderPanel.orderRoute, locations);
                break;
            }
            case 2: {
                final Boolean orders = (Boolean) o;
                final OrderPresenter presenter = this.presenter;
                presenter.postEvent(PresenterEvent.SET_HAS_OTHER_RUNNING_ORDER, orders);
                break;
            }
            case 3: {
                final Order order = (Order) o;
                final OrderPresenter presenter = this.presenter;
                presenter.refreshOrderViews();
                final OrderStatus status = order.getStatus();
                // Only these two cancellation statuses are announced. The price is attached only
                // when the status is also in CANCELLED_STATES; otherwise CancellationInfo carries
                // null.
                if (status == OrderStatus.CANCELLED_BY_DISPATCHER || status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO) {
                    PriceInfo price = null;
                    final OrderStatus position = order.getStatus();
                    if (BookingStatuses.CANCELLED_STATES.contains(position)) {
                        price = order.priceFor(position, false);
                    }
                    presenter.postEvent(PresenterEvent.NOTIFY_ORDER_CANCELLED, new CancellationInfo(status, price));
                }
                return;
            }
            // Kinds 4, 5 and any other kind: an order with a disposal reports it, and an order
            // without one is finished by the presenter.
            default: {
                final Order order = (Order) o;
                final OrderPresenter presenter = this.presenter;
                OrderDisposal disposal = order.disposal;
                if (disposal != null) {
                    presenter.postEvent(PresenterEvent.NOTIFY_ORDER_DISPOSED, disposal);
                } else {
                    presenter.finishOrder();
                }
            }
        }
    }
}
