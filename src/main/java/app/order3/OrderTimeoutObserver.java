/*
 * Each tick formats the milliseconds with the ride state's time formatter and passes the result to
 * subject.onNext wrapped in an Optional; a null tick passes an empty Optional instead.
 */
package app.order3;

import app.handler.Handler;
import app.timer.ObserverBase;
import app.money.ServerClock;

import java.util.Optional;

public final class OrderTimeoutObserver extends ObserverBase {

    public final OrderScreen screen;
    public final m70.b_2 subject;

    public OrderTimeoutObserver(OrderScreen screen, Handler handler, ServerClock clock, m70.b_2 subject) {
        super(handler, clock);
        this.screen = screen;
        this.subject = subject;
    }

    @Override
    public final void onTick(Long millis) {
        Optional time = millis != null ?
                Optional.of(screen.rideState.getTimeFormatter().format(millis.longValue()))
                : Optional.empty();
        subject.onNext(time);
    }
}
