/*
 * A TypedEvent subclass that forwards its enum type and data unchanged.
 */
package app.ui.events;

public final class RouteEvent extends app.bus.TypedEvent {
    public RouteEvent(Enum type, Object data) {
        super(type, data);
    }
}
