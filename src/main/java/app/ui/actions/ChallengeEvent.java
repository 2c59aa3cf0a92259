package app.ui.actions;

import app.bus.TypedEvent;

/**
 * An action from the verification challenge screen: a ChallengeAction and its payload.
 */
public final class ChallengeEvent extends TypedEvent {
    public ChallengeEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
