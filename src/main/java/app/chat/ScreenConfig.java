package app.chat;

import java.util.AbstractMap;
import java.util.function.BiFunction;

/**
 * Pairs a screen key with its value into the change the screen's view receives. The kind names
 * the screen; every screen gets the same key and value pair.
 */
public final class ScreenConfig implements BiFunction {
    public final int kind;

    public ScreenConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key, Object value) {
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
