package viewactions;

import app.bus.TypedEvent;

/**
 * A view event of the verification code dialog: the VerificationActionKind the view raised and its
 * payload.
 */
public final class VerificationAction extends TypedEvent {
    public VerificationAction(VerificationActionKind type, Object payload) {
        super(type, payload);
    }
}
