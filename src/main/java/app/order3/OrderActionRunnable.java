/*
 * Runs one of four follow-ups on an OrderScreen, chosen by action: 0 ends the swipe timer, 1
 * advances to the next point, 2 ends the status timer and shows the status, and any other value
 * resets the state. Cases 0 and 2 and the default null their timer field and hide progress.
 */
package app.order3;

import app.api.OrderStatus;
import app.orders.Order;
import app.ui.events.OrderScreenAction;

public final class OrderActionRunnable implements p60.a_2 {

    public final int action;

    public final OrderScreen screen;

    public OrderActionRunnable(OrderScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.screen.swipeTimer = null;
                this.screen.updateSwipeValue();
                this.screen.setSwipeEnabled(true);
                this.screen.showProgress(false);
                break;
            case 1:
                Order order = this.screen.order;
                this.screen
                        .setNextPoint(order.nextPointIndex + 1);
                // The index is read after setNextPoint, and the flag is true unless it is the last
                // index. For example, with 3 points an index of 2 gives false.
                Boolean hasNextPoint = order.nextPointIndex != (order.pointCount() - 1);
                this.screen.dispatch(OrderScreenAction.SET_SWIPE_STATUS, hasNextPoint);
                break;
            case 2:
                this.screen.statusTimer = null;
                OrderStatus status = this.screen.order.getStatus();
                this.screen.dispatch(OrderScreenAction.SHOW_ORDER_STATUS, status);
                this.screen.showProgress(false);
                break;
            default:
                this.screen.resetState();
                this.screen.resetTimer = null;
                this.screen.showProgress(false);
                break;
        }
    }

}
