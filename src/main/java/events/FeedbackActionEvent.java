package events;

import app.bus.TypedEvent;

/**
 * What the feedback screen's view tells its presenter: a FeedbackEvent and its data.
 */
public final class FeedbackActionEvent extends TypedEvent {
    public FeedbackActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
