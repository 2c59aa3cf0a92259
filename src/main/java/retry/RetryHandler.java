package retry;

import java.util.concurrent.TimeUnit;

/**
 * The handler of a retryWhen, chosen by kind. Kind 14 (the profile screen's emergency phone
 * update, retried until it succeeds): each error asks for a new try a little later.
 */
public final class RetryHandler implements p60.h_2<Object, Object> {
    public final int kind;

    public RetryHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object errors) {
        if (kind != 14) {
            throw new IllegalStateException("Unknown retry kind " + kind);
        }
        // guess: a 5 s pause before each new try, so a lasting failure does not hammer the server.
        return m60.f_2.from(((m60.f_2) errors).rx().delay(5, TimeUnit.SECONDS));
    }
}
