package app.viewstate;

import java.util.function.BiFunction;

/**
 * Makes the event a presenter sends its screen's view from an event type and its payload; kind 25
 * makes the amount entry screen's PaymentRequestEvent (the view's own actions come as ZoneEvents).
 */
public final class RenderCallback implements BiFunction<Object, Object, Object> {
    public final int kind;

    public RenderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind == 25) {
            return new app.ui.events.PaymentRequestEvent((Enum) type, payload);
        }
        throw new IllegalStateException("Unknown render callback kind " + kind);
    }
}
