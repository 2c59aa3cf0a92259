package app.order3;

import java.util.function.BiFunction;

import app.ui.actions.DialogEvent;
import app.ui.actions.LocationPolicyEvent;

/**
 * Makes a screen's event from an event type and its payload; kind 18 makes the location policy
 * screen's LocationPolicyEvent, kind 19 the location check dialog screen's DialogEvent.
 */
public final class OrderViewFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public OrderViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 18:
                return new LocationPolicyEvent((Enum) type, payload);
            case 19:
                return new DialogEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown view factory kind " + kind);
        }
    }
}
