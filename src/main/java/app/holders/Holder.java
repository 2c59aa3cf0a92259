package app.holders;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Holds one value that other parts of the app share; observe gives it as a stream when it is one.
 */
public final class Holder {

    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

    public m60.m observe() {
        return m60.m.from((ObservableSource<?>) value);
    }
}
