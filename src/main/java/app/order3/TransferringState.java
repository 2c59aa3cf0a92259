/*
 * Drives the order screen while the order is transferring between stops. The constructor may
 * advance the selected stop, sets swipe and navigation for the current stop and clears the route
 * presenter's selection. getKey and onCleanup both split on whether stopIndex is before the last
 * stop. Ending the state completes the stop or opens the review summary. It asks for confirmation
 * instead when the transfer began less than OrderScreen.MIN_TRANSFER_DURATION ago and a trip is
 * active.
 */
package app.order3;

import app.api.OrderStatus;

public final class TransferringState extends app.dispatch2.WrapperBase {
    public final OrderScreen host;
    public final long deadline;

    public TransferringState(final OrderScreen host, final Integer n) {
        super(host);
        this.host = host;
        final long maxWait = Math.min(60000L, config.RemoteConfig.values.stateTimeoutMillis);
        final model.Order entity = host.order;
        // A TRANSFERRING time of 2,000,000 with a remote value of 90,000 is capped to 60,000,
        // giving a deadline of 2,060,000.
        this.deadline = entity.statusTime(OrderStatus.TRANSFERRING) + maxWait;
        if (n != null) {
            // selectStop receives n + 1, and a null n leaves the selection as it is.
            host.selectStop(n + 1);
        }
        this.onReset();
        // Swiping is off only when stopIndex is the last stop; with three stops it is off for
        // index 2.
        final boolean swipeStatus = entity.stopIndex != entity.stopCount() - 1;
        final app.ride.RideRoutePresenter presenter = host.routePresenter;
        host.sendValue(commands.OrderCommand.SET_SWIPE_STATUS, swipeStatus);
        final domain.RouteStop stop = entity.currentStop();
        final Object navigationTarget = (stop == null) ? null : stop.navigationTarget;
        host.sendValue(commands.OrderCommand.SHOW_NAVIGATION, navigationTarget != null);
        if (presenter.mode == 3) {
            presenter.showRoute(presenter.defaultRoute());
        }
        presenter.setSelection(null);
    }

    @Override
    public final String getKey() {
        final strings.StringCatalog catalog = this.host.theme;
        final model.Order order = this.host.order;
        final int index = order.stopIndex;
        String key;
        // With three stops, indices 0 and 1 show the next-stop text, while index 2 or a negative
        // index shows the finish text.
        if (index >= 0 && index < order.stopCount() - 1) {
            key = catalog.orderTexts().nextStopText();
        } else {
            key = catalog.orderTexts().finishTripText();
        }
        return key;
    }

    @Override
    public final long getTimeout() {
        return this.deadline;
    }

    @Override
    public final void onReset() {
        final Boolean hidden = Boolean.FALSE;
        final navigation.CommandScreen screen = this.host;
        screen.sendValue(commands.OrderCommand.SHOW_NOTES, hidden);
        screen.sendValue(commands.OrderCommand.SHOW_CUSTOMER_NOTIFIED, hidden);
    }

    public final boolean isRecentlyTransferring() {
        // Both conditions are needed: a short elapsed time without a current trip counts as not
        // recent.
        if (this.host.clock.now() - this.host.order.statusTime(OrderStatus.TRANSFERRING) < OrderScreen.MIN_TRANSFER_DURATION
                && this.host.currentTrip() != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onCleanup() {
        final OrderScreen host = this.host;
        final model.Order order = host.order;
        final int index = order.stopIndex;
        // This is the same last-stop test as in getKey, so the shown text matches the action taken
        // here.
        if (index < 0 || index >= order.stopCount() - 1) {
            if (this.isRecentlyTransferring()) {
                host.send(commands.OrderCommand.REQUEST_CONFIRM_SHORT_TRIP);
            } else {
                host.startTransition(new app.status.StatusTransition(OrderStatus.REVIEW_SUMMARY, null));
            }
        } else if (this.isRecentlyTransferring()) {
            host.send(commands.OrderCommand.REQUEST_CONFIRM_SHORT_TRANSFER);
        } else {
            host.completeStop();
        }
    }
}
