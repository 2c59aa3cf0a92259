/*
 * Drives the order screen while the order is in the arrived status. The constructor sets the
 * host's notes and status commands and turns on swipe and navigation. It then installs a timeout
 * observer as the host's view state, starts it, and subscribes a screen consumer to an
 * arrived-state subject that the observer also receives. flushBuffer undoes this by pushing an
 * empty value, stopping the view state and releasing the subscription. onCleanup moves the order
 * on through an ARRIVED status transition.
 */
package app.order3;

import app.api.OrderStatus;

import java.util.Optional;

public final class ArrivedState extends app.dispatch2.WrapperBase {
    public final observers.CallbackObserver subscription;
    public final OrderScreen host;
    public final long timeoutMillis;
    public final subjects.StateSubject arrivedSubject;

    public ArrivedState(final OrderScreen host) {
        super(host);
        this.host = host;
        // Remote config can shorten the wait, but the cap keeps it at no more than 15 seconds.
        final long maxWait = Math.min(15000L, config.RemoteConfig.values.stateTimeoutMillis);
        this.arrivedSubject = subjects.StateSubject.withInitial(Optional.empty());
        final model.Order entity = host.order;
        // The deadline counts from when the order entered STARTED, not from construction: a
        // STARTED time of 1,000,000 with a remote value of 20,000 gives 1,015,000.
        this.timeoutMillis = entity.statusTime(OrderStatus.STARTED) + maxWait;
        this.onReset();
        host.sendValue(commands.OrderCommand.SET_SWIPE_STATUS, true);
        host.sendValue(commands.OrderCommand.SHOW_NAVIGATION, true);
        // This must be assigned before onIdle, which starts host.viewState.
        host.viewState = new OrderTimeoutObserver(host, host.timerScheduler, host.clock, this.arrivedSubject);
        this.onIdle();
        final streams.Stream changes = this.arrivedSubject.asStream();
        final handlers.ScreenConsumer handler = new handlers.ScreenConsumer(this, 4);
        final observers.CallbackObserver observer =
                new observers.CallbackObserver(handler, callbacks.Callbacks.ERROR_HANDLER);
        changes.subscribe(observer);
        this.subscription = observer;
    }

    @Override
    public final String getKey() {
        return this.host.theme.orderTexts().arrivedText();
    }

    @Override
    public final long getTimeout() {
        return this.timeoutMillis;
    }

    @Override
    public final void onReset() {
        // Notes are shown only when the order has notes and the user has not collapsed them.
        final boolean showNotes = this.host.notesAvailable && !this.host.notesCollapsed;
        this.host.sendValue(commands.OrderCommand.SHOW_NOTES, showNotes);
        this.host.sendValue(commands.OrderCommand.SHOW_CUSTOMER_NOTIFIED, false);
    }

    @Override
    public final void onIdle() {
        final OrderScreen host = this.host;
        host.viewState.start(host.order.waitingStartTime(), null);
    }

    @Override
    public final void flushBuffer() {
        super.flushBuffer();
        // This is pushed before the view state is stopped, so subscribers see the cleared value
        // first.
        this.arrivedSubject.onNext(Optional.empty());
        this.host.viewState.stop();
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(this.subscription);
    }

    @Override
    public final void onCleanup() {
        final app.status.StatusTransition transition = new app.status.StatusTransition(OrderStatus.ARRIVED, null);
        this.host.startTransition(transition);
    }
}
