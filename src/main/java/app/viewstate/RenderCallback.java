package app.viewstate;

import java.util.function.BiFunction;

import app.ui.actions.ZoneEvent;

/**
 * Makes the event a screen's view sends its presenter from an event type and its payload; kind 25
 * makes the amount entry screen's ZoneEvent.
 */
public final class RenderCallback implements BiFunction<Object, Object, Object> {
    public final int kind;

    public RenderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind == 25) {
            return new ZoneEvent((Enum) type, payload);
        }
        throw new IllegalStateException("Unknown render callback kind " + kind);
    }
}
