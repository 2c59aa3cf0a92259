package streams;

/** Receives a stream's items (onNext) and its end (onComplete or onError); onSuccess is one last item. */
public interface StreamObserver {

    void onNext(Object value);

    void onError(Throwable e);

    void onComplete();

    default void onSuccess(Object value) {
        onNext(value);
        onComplete();
    }
}
