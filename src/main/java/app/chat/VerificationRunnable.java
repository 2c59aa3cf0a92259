/*
 * Runs one of three screen actions by kind: 0 pushes the shared instance into callEvents, which
 * PhoneLoginHandler.apply_2 uses for flash calls, 1 shows verification error code 1, and any other
 * kind ends progress.
 */
package app.chat;

import app.commands.LoginCommand;
import app.rx.SharedInstance;
import holder.IntHolder;

public final class VerificationRunnable implements p60.a_2 {
    public final int kind;
    public final OrderScreen owner;

    public VerificationRunnable(OrderScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.callEvents.onNext(SharedInstance.INSTANCE);
                return;
            }
            case 1: {
                IntHolder error = new IntHolder(1);
                owner.emit(LoginCommand.SHOW_VERIFICATION_ERROR, error);
                return;
            }
            default: {
                OrderScreen screen = owner;
                // Pairs with PhoneLoginHandler's default case: the inProgress flag makes progress
                // hide once, and only after it was shown.
                if (screen.inProgress) {
                    screen.inProgress = false;
                    screen.emit(LoginCommand.SHOW_PROGRESS, Boolean.FALSE);
                    screen.refresh();
                }
                return;
            }
        }
    }
}
