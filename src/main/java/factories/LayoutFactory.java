package factories;

import java.util.function.BiFunction;

/**
 * Makes a screen's event for its view from an event type and its payload; kind 18 makes the
 * background restrictions screen's OptionListEvent (its view is ScreenController screen 11).
 */
public final class LayoutFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public LayoutFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind == 18) {
            return new app.ui.events.OptionListEvent((Enum) type, payload);
        }
        throw new IllegalStateException("Unknown layout factory kind " + kind);
    }
}
