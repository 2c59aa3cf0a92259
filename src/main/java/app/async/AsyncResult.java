package app.async;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name the session modules give it:
 * subscribe takes callbacks for the value, the error and an empty end; compose hands this Maybe to
 * a function that makes the next one; tap calls a consumer with the value as it passes.
 */
public interface AsyncResult {

    observers.CallbackObserver subscribe(p60.f_2 onSuccess, p60.f_2 onError, p60.a_2 onComplete);

    default AsyncResult compose(p60.h_2 transformer) {
        try {
            return (AsyncResult) transformer.apply(this);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    default AsyncResult tap(p60.f_2 consumer) {
        return m60.h_2.from(((m60.h_2) this).rx().doOnSuccess(consumer));
    }
}
