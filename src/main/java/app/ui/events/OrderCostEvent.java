/*
 * A TypedEvent subclass that hands its type and data to the base.
 */
package app.ui.events;

public final class OrderCostEvent extends app.bus.TypedEvent {
    public OrderCostEvent(Enum type, Object data) {
        super(type, data);
    }
}
