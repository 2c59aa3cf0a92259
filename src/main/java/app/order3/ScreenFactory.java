package app.order3;

import java.util.function.BiFunction;

/**
 * Makes the event a presenter sends its page from a type and a payload; kind picks the event class.
 */
public final class ScreenFactory implements BiFunction {
    public final int kind;

    public ScreenFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object type, Object payload) {
        switch (kind) {
            case 16:
                // The work profile page's events (AccountEditEvent), as its ScreenController 0 reads them.
                return new app.ui.events.ProfileEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown screen factory kind " + kind);
        }
    }
}
