/*
 * A TypedEvent subclass that adds nothing beyond the base's type and data.
 */
package app.ui.events;

public final class OrderDataEvent extends app.bus.TypedEvent {
    public OrderDataEvent(Enum type, Object data) {
        super(type, data);
    }
}
