/*
 * Routes each timer tick, chosen by kind, to one of four targets. Kind 0 updates a
 * DriverOnTheWayController's swipe deadline, 1 a TimeZoneScreen's server-time correction, and 2 a
 * ClockPresenter's title and style. Any other kind, including 3 from the second constructor, sends
 * a seconds text to a SignInStatusController. A null tick clears the value each target shows.
 */
package app.order3;

import app.api.OrderStatus;
import app.booking.BookingStatuses;
import app.orders.Order;
import app.handler.Handler;
import app.screen.ScreenPresenter;
import app.signin.SignInStatusController;
import app.update.UpdateScreenCommand;
import app.model.MessageStyle;
import app.timer.ObserverBase;
import app.ui.events.CorrectTime;
import app.ui.events.TimeCheckEventType;
import app.money.ServerClock;
import ui.ModeScreen;

public final class OrderTimeObserver extends ObserverBase {

    public final int kind;
    public final Object target;

    public OrderTimeObserver(Object target, Handler handler, ServerClock clock, int kind) {
        super(handler, clock);
        this.kind = kind;
        this.target = target;
    }

    public OrderTimeObserver(SignInStatusController target, Handler handler) {
        super(handler);
        // Kind 3 falls into the default branch of onTick.
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onTick(Long ms) {
        switch (kind) {
            case 0:
                DriverOnTheWayController screen = (DriverOnTheWayController) target;
                // The deadline is stored before updateSwipeValue, so the swipe value is recomputed
                // from it.
                screen.setSwipeDeadlineMillis(ms);

                screen.updateSwipeValue();
                break;
            case 1:
                TimeZoneScreen tzScreen = (TimeZoneScreen) target;
                TimeCheckEventType action = TimeCheckEventType.SET_SERVER_TIME;
                // No correction is sent when the tick is null or the zones mismatch.
                boolean hideCorrection = (ms == null || tzScreen.timeZoneMismatch);
                if (hideCorrection) {
                    tzScreen.dispatch(action, null);
                } else {
                    Long serverTime = tzScreen.serverTime.serverTimeMillis;
                    // The correction carries the zone offset and serverTimeMillis, not the tick
                    // value.
                    tzScreen.dispatch(action, new CorrectTime(tzScreen.zoneHelper.getOffset(), serverTime));
                }
                break;
            case 2:
                ClockPresenter presenter = (ClockPresenter) target;
                // When enabled is false the tick is ignored entirely.
                if ((Boolean) presenter.enabled.get()) {
                    ((ModeScreen) presenter.view.content).setTitle(ms != null ? presenter.formatter.format(ms.longValue()) : null);

                    // A negative tick gives ERROR, so -5000 is ERROR while 0 and null are NORMAL.
                    MessageStyle messageStyle = ms != null && ms.longValue() < 0 ?
                            MessageStyle.ERROR : MessageStyle.NORMAL;
                    ((ModeScreen) presenter.view.content).setMode(messageStyle);

                    Order order = presenter.order;
                    if (order != null) {
                        OrderStatus status = order.getStatus();
                        // The order is refreshed only while its status is a transferring state.
                        if (BookingStatuses.TRANSFERRING_STATES.contains(status)) {
                            presenter.refresh(presenter.order);
                        }
                    }
                }
                break;
            default:
                ScreenPresenter controller = (SignInStatusController) target;
                String result;
                if (ms != null) {
                    // Remaining time in whole seconds
                    String seconds = Long.toString(Math.round(ms.longValue() / 1000.0));
                    result = controller.rideState.getTexts().formatTime(seconds);
                } else {
                    result = null;
                }

                controller.dispatch(UpdateScreenCommand.UPDATE_TIME, result);
                break;
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 1:
                // After the base cancel, a null tick dispatches SET_SERVER_TIME with null,
                // clearing the correction.
                super.onCancel();
                onTick(null);
                break;
            default:
                super.onCancel();
                break;
        }
    }
}
