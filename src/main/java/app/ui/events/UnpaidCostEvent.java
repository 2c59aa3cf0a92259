/*
 * A TypedEvent subclass that passes its type and data straight through.
 */
package app.ui.events;

public final class UnpaidCostEvent extends app.bus.TypedEvent {
    public UnpaidCostEvent(Enum type, Object data) {
        super(type, data);
    }
}
