/*
 * Subscribes to a timer source through wrapped sources and keeps a cancel task for each
 * subscription in a shared DisposableSet. subscribeWithRetry tags its log output with logTag,
 * gives onTimeout and a removal action to the observer, and subscribes. It then publishes the
 * cancel task through an AtomicReference that the removal action also holds.
 */
package app.rx;

import wrappers.CallableWrapper;

import callbacks.PendingAction;
import callbacks.ChallengeStateFactory;

import app.dispatch2.SwitchRunnable;

import disposables.DisposableSet;
import disposables.DisposableTask;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.format.CardFormatter;

import app.payment3.Rx;

import reactive.Source;

import observers.ObserverWrapper;

public final class TimeoutCoordinator {
    private static final Duration TIMEOUT = Duration.ofSeconds(30L);
    private static final Duration RETRY_DELAY = Duration.ofSeconds(10L);

    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public final DisposableSet subscriptions = new DisposableSet(0);

    public final void subscribeWithRetry(Source timerSource, CardFormatter onTimeout, String logTag) {
        StringSupplier tag = new StringSupplier(logTag, 0);
        AtomicReference timerHandleRef = new AtomicReference();

        // Gets the same reference the task is later stored in, so both share one slot.
        SwitchRunnable handleRemoval = new SwitchRunnable(1, this, timerHandleRef);

        CallableWrapper delayedTimer = new CallableWrapper(5, timerSource, new ChallengeStateFactory(13, this, tag));
        Source source = Rx.wrapSource(delayedTimer);
        Objects.requireNonNull(source, "source is null");
        Source bridged = Rx.wrapSource(source);
        PendingAction onError = new PendingAction(onTimeout, tag, handleRemoval, 5);
        ObserverWrapper wrapper = new ObserverWrapper(0, onError, handleRemoval);
        // Subscribing comes before the cancel task exists, so the reference is still empty at this
        // point.
        bridged.subscribe(wrapper);

        SwitchRunnable cancel = new SwitchRunnable(2, wrapper, handleRemoval);
        DisposableTask task = new DisposableTask(cancel, 0);
        // The task is kept only if no handle was stored before it
        do {
            if (timerHandleRef.compareAndSet(null, task)) {
                this.subscriptions.add(task);
                return;
            }
        } while (timerHandleRef.get() == null);
    }

}
