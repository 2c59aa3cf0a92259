package app.ui.records;

import app.bus.TypedEvent;

/**
 * An event for the trip rating and payment screen's page: a PaymentEvent and its payload.
 */
public final class RecordEvent extends TypedEvent {
    public RecordEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
