package emitters;

/**
 * The sending side of a flowable: values, then an error or the end.
 */
public interface FlowableEmitter {

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
