package app.event;

import app.bus.TypedEvent;

/**
 * Carries a TopUpMethodEvent code and its payload. Both pass through unchecked, null included.
 */
public final class TopUpMethodMessage extends TypedEvent {
    public TopUpMethodMessage(Enum code, Object payload) {
        super(code, payload);
    }
}
