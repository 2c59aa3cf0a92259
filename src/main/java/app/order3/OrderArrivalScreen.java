/*
 * Drives the arrival stage of an OrderScreen. The constructor fixes arrivalTime, the timeout, as
 * the ARRIVED status time plus a wait capped at 10 s, then runs onReset. onReset shows the notes
 * and, for a notified customer, a banner lasting 15 s after arrival, with notifyTask posted for
 * the remainder. onStop checks the distance from the route point to the vehicle, requestConfirm
 * picks the confirmation kind by time since arrival, and onCleanup moves the order to
 * TRANSFERRING.
 */
package app.order3;

import driver.bubble.OfferPostAction;
import app.api.OrderStatus;
import app.config.AppSettings;
import app.orders.Order;
import app.dispatch2.WrapperBase;
import app.places.Destination;
import app.status.StatusTransition;
import app.ui.events.OrderScreenAction;
import app.util.GeoUtils;

import java.util.Objects;

public final class OrderArrivalScreen extends WrapperBase {

    public final OrderScreen screen;

    public OrderArrivalScreen(OrderScreen screen) {
        super(screen);
        this.screen = screen;

        // The setting is capped at 10000 ms, so 25000 becomes 10000 while 4000 stays 4000.
        long customerWaitingTime = Math.min(10000L, AppSettings.current.arrivalWaitMillis);
        // Assigned before onReset runs below, because onReset may post this task.
        notifyTask = new OfferPostAction(this, 6);

        // For example, ARRIVED at 1,000,000 with a 10,000 wait gives 1,010,000.
        this.arrivalTime = screen.order
                .getStatusTime(OrderStatus.ARRIVED)
                + customerWaitingTime;

        onReset();
        screen.dispatch(OrderScreenAction.SET_SWIPE_STATUS, true);
        screen.dispatch(OrderScreenAction.SHOW_NAVIGATION, false);
    }

    @Override
    public final long getTimeout() {
        return arrivalTime;
    }

    @Override
    public final String getKey() {
        return screen.theme.getBillingInfo().getPricing();
    }

    public final OfferPostAction notifyTask;

    public final long arrivalTime;

    @Override
    public final void onCleanup() {
        StatusTransition state = new StatusTransition(OrderStatus.TRANSFERRING, null);
        screen.startTransition(state);
    }


    @Override
    public final void flushBuffer() {
        super.flushBuffer();
        // Removes a pending banner task so it cannot fire after the flush.
        screen.orderRepository.removeCallbacks(notifyTask);
    }


    @Override
    public final void onStop() {
        // Once isVisible is set, the far-from-pickup prompt is not raised again.
        if (!screen.isVisible) {
            if (screen.routeInfo != null && screen.vehicleInfo != null) {
                float vehicleReadiness = GeoUtils
                        .distance(screen.routeInfo, screen.vehicleInfo);

                // The first phase waits for a distance under 100 and only sets isInitialized;
                // after that, a distance over 300 raises the prompt. Distances from 100 to 300
                // change nothing.
                if (screen.isInitialized) {
                    if (vehicleReadiness > 300) {
                        screen.isVisible = true;
                        screen.dispatchAction(OrderScreenAction.REQUEST_START_TRIP_FAR_FROM_PICKUP);
                    }
                } else {
                    screen.isInitialized = vehicleReadiness < 100;
                }
            }
        }
    }


    @Override
    public final void onReset() {
        Order order = screen.order;
        boolean showCustomerInfo =
          screen.hasCustomerInfo
                  && !screen.showOrderDetails;
        screen.dispatch(OrderScreenAction.SHOW_NOTES, showCustomerInfo);

        // The banner logic runs only for a CUSTOMER_NOTIFIED destination.
        if (Objects.equals(order.getDestination().type, Destination.CUSTOMER_NOTIFIED)) {
            long waitingTime = screen.customerRepository.now()
                    - order.getStatusTime(OrderStatus.ARRIVED);

            OrderScreenAction action = OrderScreenAction.SHOW_CUSTOMER_NOTIFIED;
            // After waiting 6000 the banner shows and the task fires 9000 later; after waiting
            // 20000 it is hidden. The old task is removed first, so only one stays posted.
            if (waitingTime > 15000) {
                screen.dispatch(action, false);
            } else {
                screen.dispatch(action, true);
                screen.orderRepository.removeCallbacks(notifyTask);
                screen.orderRepository.
                        postDelayed(notifyTask, 15000 - waitingTime);
            }
        }
    }

    @Override
    public final void requestConfirm() {
        // 300000 ms is 5 minutes. Within that time, and with no call pending, the
        // call-with-waiting confirmation is used; otherwise the base confirm runs.
        if (screen.customerRepository.now()
                - screen.order.getStatusTime(OrderStatus.ARRIVED)
                < 300000L
                && !screen.callPending) {
            screen.dispatchAction(OrderScreenAction.REQUEST_CONFIRM_CALL_WITH_WAITING);
        } else {
            super.requestConfirm();
        }
    }
}
