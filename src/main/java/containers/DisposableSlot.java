package containers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the upstream disposable of one observer, so it can be replaced or disposed atomically.
 */
public final class DisposableSlot extends AtomicReference<Disposable> {
}
