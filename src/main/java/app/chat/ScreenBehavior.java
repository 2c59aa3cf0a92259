package app.chat;

import java.util.function.BiFunction;

/**
 * Pairs a screen key with its value into the change the screen's view receives (an event of the
 * screen's page). The kind names the screen (15, a transaction's page); every screen gets the same
 * pair.
 */
public final class ScreenBehavior implements BiFunction {
    public final int kind;

    public ScreenBehavior(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key, Object value) {
        return new app.event.DocumentPreviewEvent((Enum) key, value);
    }
}
