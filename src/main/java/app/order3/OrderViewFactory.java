package app.order3;

import java.util.function.BiFunction;

import app.ui.actions.DialogEvent;

/**
 * Makes a screen's event from an event type and its payload; kind 18 makes the location policy
 * screen's event for its notice (LocationNoticeEvent), kind 19 the location check dialog screen's DialogEvent.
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
                // The page's notice reads the screen's commands as its own event types, in the same
                // order: SHOW_INFO the warning flag, SHOW_LOCATION_POLICY the policy fetched,
                // TURN_ON_LOCATION_SERVICE the location settings (SET_VIEW): the payloads match (first commit:
                // LocationPolicyScreen.java:63/79/139 send a flag, the policy text, nothing; LocationPolicyPresenter.kt:176/187/205).
                return new app.ui.events.LocationNoticeEvent(app.ui.events.LocationNoticeEventType.values()[((Enum) type).ordinal()], payload);
            case 19:
                return new DialogEvent((Enum) type, payload);
            default:
                throw new IllegalStateException("Unknown view factory kind " + kind);
        }
    }
}
