package app.views;

import java.util.function.BiFunction;

import app.ui.actions.PromoEvent;

/**
 * Makes the event a screen's view sends its presenter from an event type and its payload; kind 28
 * makes the promo screen's PromoEvent.
 */
public final class IndexedViewFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public IndexedViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind == 28) {
            return new PromoEvent((Enum) type, payload);
        }
        throw new IllegalStateException("Unknown view factory kind " + kind);
    }
}
