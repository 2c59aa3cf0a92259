package app.order3;

import java.util.function.BiFunction;

import events.OffersEvent;

/**
 * Makes the event a screen sends its view from an event type and its payload; kind 4 makes the
 * preorders screen's OffersEvent, which the offers view (OffersPresenter) takes.
 */
public final class ScreenCallbacks implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        if (kind == 4) {
            return new OffersEvent((Enum) type, payload);
        }
        throw new IllegalStateException("Unknown screen callbacks kind " + kind);
    }
}
