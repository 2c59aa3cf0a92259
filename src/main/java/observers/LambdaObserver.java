package observers;

/** An Observable observer made of two callbacks: onNext for the items, onError for an error. */
public final class LambdaObserver extends CallbackObserver {

    public LambdaObserver(p60.f_2 onNext, p60.f_2 onError) {
        super(onNext, onError);
    }
}
