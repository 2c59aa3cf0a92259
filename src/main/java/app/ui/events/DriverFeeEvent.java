/*
 * A TypedEvent subclass that forwards its enum type and data unchanged.
 */
package app.ui.events;

public final class DriverFeeEvent extends app.bus.TypedEvent {
    public DriverFeeEvent(Enum type, Object data) {
        super(type, data);
    }
}
