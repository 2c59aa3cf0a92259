package topupevents;

import app.bus.TypedEvent;

/**
 * An event of the top-up amount page: what the driver did there (a TopUpEventType) or what the
 * presenter tells it to show (a topupview.TopUpCommand, ScreenConfig kind 13), and its payload.
 */
public final class TopUpEvent extends TypedEvent {
    public TopUpEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
