package app.chat;

import io.reactivex.rxjava3.core.Completable;

/**
 * Makes a Completable that runs an action once its source has ended for any reason: success,
 * failure or disposal.
 */
public final class FinallyCompletableHolder {
    public final m60.a_2 create(io.reactivex.rxjava3.core.CompletableSource source, p60.a_2 onFinally) {
        return m60.a_2.from(Completable.wrap(source).doFinally(onFinally::run));
    }
}
