/*
 * A TypedEvent subclass that passes its type and data straight to the base.
 */
package app.ui.events;

public final class CustomerFeeEvent extends app.bus.TypedEvent {
    public CustomerFeeEvent(Enum type, Object data) {
        super(type, data);
    }
}
