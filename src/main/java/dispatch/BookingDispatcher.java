package dispatch;

import java.util.function.Consumer;

import app.order3.TimeZoneScreen;
import app.bus.Event;

/**
 * Hands the actions of a screen's view to the screen that handles them, chosen by kind; kind 4
 * serves the wrong-time screen.
 */
public final class BookingDispatcher implements Consumer<Object> {
    public final Object screen;
    public final int kind;

    public BookingDispatcher(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 4) {
            ((TimeZoneScreen) screen).onEvent((Event) event);
            return;
        }
        throw new IllegalStateException("Unknown action handler " + kind);
    }
}
