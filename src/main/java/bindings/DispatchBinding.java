package bindings;

import java.util.function.Consumer;

/**
 * Binds the message dispatcher to where its messages go; kind 8 hands each message to the app's
 * event emitter (a Consumer of messages).
 */
public final class DispatchBinding implements Consumer<Object> {
    public final Object emitter;
    public final int kind;

    public DispatchBinding(Object emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object message) {
        if (kind == 8) {
            ((Consumer<Object>) emitter).accept(message);
            return;
        }
        throw new IllegalStateException("Unknown dispatch kind " + kind);
    }
}
