package observers;

/** Receives the outcome of a single-value source: onSubscribe first, then onSuccess or onError. */
public interface ChallengeProgressFactory<T> {

    void onSubscribe(disposables.Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);
}
