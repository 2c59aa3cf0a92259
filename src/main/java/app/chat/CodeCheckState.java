package app.chat;

import app.dispatch7.TaggedDispatcher;
import command.VerificationCommand;

/**
 * The code screen's state while a typed code is being checked; the screen does not close while it
 * is in this state.
 */
public final class CodeCheckState extends TaggedDispatcher {
    public final VerificationCodeController owner;

    public CodeCheckState(VerificationCodeController owner) {
        super(owner, 28);
        this.owner = owner;
    }

    @Override
    public void updateListening(boolean enabled) {
        owner.dispatch(VerificationCommand.SET_LOADING, enabled);
    }
}
