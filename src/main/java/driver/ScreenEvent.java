package driver;

import app.bus.TypedEvent;

/**
 * What a driver screen tells its presenter; CUSTOM events carry the screen's own action.
 */
public final class ScreenEvent extends TypedEvent {
    public ScreenEvent(ScreenEventType type, Object payload) {
        super(type, payload);
    }
}
