package app.order3;

import java.util.function.BiFunction;

/**
 * Makes a screen's event from an event type and its payload; kind 1 makes the phone search
 * screen's RecipientSearchEvent, kind 8 the send-credit screen's AmountNotesEvent, kind 12 the time
 * zone check screen's TimeCheckEvent.
 */
public final class ScreenViewFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ScreenViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 1:
                return new app.ui.events.RecipientSearchEvent((Enum) type, payload);
            case 8:
                return new app.ui.events.AmountNotesEvent((Enum) type, payload);
            case 12:
                return new app.ui.events.TimeCheckEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown view factory kind " + kind);
        }
    }
}
