package disposal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stores an observer's upstream disposable in its slot, once.
 */
public final class DisposableSlots {
    private DisposableSlots() {
    }

    /**
     * Sets the slot if it is empty. A disposed slot disposes the new disposable; a slot already
     * set disposes it and reports the protocol error to the RxJava error handler. Returns whether
     * the slot took the disposable.
     */
    public static boolean setOnce(AtomicReference<Disposable> slot, Disposable disposable) {
        return io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(slot, disposable);
    }
}
