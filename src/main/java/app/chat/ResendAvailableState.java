package app.chat;

import app.dispatch7.TaggedDispatcher;
import command.VerificationCommand;

/**
 * The code screen's state once a new code may be asked for: the view offers to send one until
 * the state is replaced.
 */
public final class ResendAvailableState extends TaggedDispatcher {
    public final VerificationCodeController owner;

    public ResendAvailableState(VerificationCodeController owner) {
        super(owner, 28);
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.dispatch(VerificationCommand.SHOW_RESEND, Boolean.TRUE);
    }

    @Override
    public void onStop() {
        owner.dispatch(VerificationCommand.SHOW_RESEND, Boolean.FALSE);
    }

    @Override
    public void updateListening(boolean enabled) {
        owner.dispatch(VerificationCommand.SET_LOADING, enabled);
    }
}
