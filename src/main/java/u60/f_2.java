package u60;

/**
 * The observer that subscribe builds for a Completable or a Single, chosen by constructor. Kind 0
 * (a Completable's subscribe(onError, onComplete)): the end runs onComplete, an error goes to
 * onError. A Single's subscribe(onSuccess, onError): the value goes to onSuccess, an error to
 * onError. Disposing it ends the subscription.
 */
public final class f_2 extends observers.CallbackObserver {

    public f_2(int kind, p60.f_2 onError, p60.a_2 onComplete) {
        super(kind, onError, onComplete);
    }

    public f_2(p60.f_2 onSuccess, p60.f_2 onError) {
        super(onSuccess, onError);
    }
}
