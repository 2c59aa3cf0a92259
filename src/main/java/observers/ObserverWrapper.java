package observers;

/** An observer of a Completable made of callbacks (kind 0: onError, onComplete); see CallbackObserver. */
public final class ObserverWrapper extends CallbackObserver {

    public ObserverWrapper(int kind, p60.f_2 onError, p60.a_2 onComplete) {
        super(kind, onError, onComplete);
    }
}
