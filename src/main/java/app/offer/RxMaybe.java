package app.offer;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Makes the app's Maybe (m60.h_2) that gives one value, or that fails with an error.
 */
public final class RxMaybe {

    private RxMaybe() {
    }

    public static m60.h_2 just(Object value) {
        return m60.h_2.from(Maybe.just(value));
    }

    public static m60.h_2 error(Throwable error) {
        return m60.h_2.from(Maybe.error(error));
    }
}
