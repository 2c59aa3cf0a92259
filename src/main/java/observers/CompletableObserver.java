package observers;

/** Receives the outcome of a Completable: onSubscribe first, then onComplete or onError. */
public interface CompletableObserver {

    void onSubscribe(subscriptions.Subscription subscription);

    void onComplete();

    void onError(Throwable e);
}
