package disposablehelpers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps an observer's upstream disposable in its slot.
 */
public final class DisposableHelper {
    private DisposableHelper() {
    }

    /**
     * Puts the disposable in the slot and disposes the one it replaces; when the slot was already
     * disposed, the new one is disposed at once. Returns false in that case.
     */
    public static boolean setDisposable(AtomicReference<Disposable> slot, Disposable disposable) {
        return io.reactivex.rxjava3.internal.disposables.DisposableHelper.set(slot, disposable);
    }
}
