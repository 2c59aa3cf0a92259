package pu;

import java.util.function.Consumer;

/**
 * Hands each value of a stream to a consumer of the app's own (kind 8: the payment request page's
 * amount watcher, which clears the amount's error on every change).
 */
public final class ValueConsumer implements p60.f_2<Object> {
    public final Consumer<Object> target;
    public final int kind;

    public ValueConsumer(Consumer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        target.accept(value);
    }
}
