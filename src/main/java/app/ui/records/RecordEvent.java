package app.ui.records;

import app.bus.TypedEvent;

/**
 * An event from the trip rating and payment screen: a TripRatingEvent and its payload.
 */
public final class RecordEvent extends TypedEvent {
    public RecordEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
