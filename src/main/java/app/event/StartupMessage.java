package app.event;

import app.bus.TypedEvent;

/**
 * Carries a StartupEvent code and its payload. Both pass through unchecked, null included.
 */
public final class StartupMessage extends TypedEvent {
    public StartupMessage(Enum code, Object payload) {
        super(code, payload);
    }
}
