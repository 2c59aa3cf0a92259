package u60;

/**
 * The observer that subscribe(onNext, onError) builds: each item goes to onNext, an error to
 * onError, the end is ignored. Disposing it ends the subscription.
 */
public final class i_2 extends observers.CallbackObserver {

    public i_2(p60.f_2 onNext, p60.f_2 onError) {
        super(onNext, onError);
    }
}
