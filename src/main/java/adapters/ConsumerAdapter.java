package adapters;

import java.util.function.Consumer;

/**
 * Lets an RxJava consumer (whose accept may throw) be used as a java.util.function.Consumer, for
 * Optional.ifPresent and the like; a checked failure is rethrown unchecked. kind is kept from the
 * registration (16 for a found target).
 */
public final class ConsumerAdapter implements Consumer<Object> {
    public final Object callback;
    public final int kind;

    public ConsumerAdapter(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        try {
            ((io.reactivex.rxjava3.functions.Consumer<Object>) callback).accept(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
