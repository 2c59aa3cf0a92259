/*
 * Handles values pushed back to the sign-in status controller, choosing behaviour by kind. Kind 0
 * receives an error and logs it. Any other kind receives an update status and moves the page
 * forward when the app is updated or updating and skipping was offered.
 */
package app.signin;

import animation.EnterAnimation;

import appupdate.UpdateStatus;

import functions.ValueConsumer;

public final class SignInStatusCallback implements ValueConsumer {
    public final int kind;
    public final SignInStatusController controller;

    public SignInStatusCallback(SignInStatusController signInStatusController, int kind) {
        this.kind = kind;
        this.controller = signInStatusController;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 is the error path for the logout or switch-profile task; kind 1 is the subscriber
        // to the update request stream.
        switch (this.kind) {
            case 0:
                this.controller.logger.error("Error in SignInStatusController.", (Throwable) obj);
                return;
            default:
                UpdateStatus status = (UpdateStatus) obj;
                if (status == UpdateStatus.UPDATED || status == UpdateStatus.UPDATING) {
                    SignInStatusController controller2 = this.controller;
                    // Without skipAllowed a required update stays on this page; the status is
                    // ignored and nothing navigates.
                    if (controller2.skipAllowed) {
                        controller2.direction = EnterAnimation.RIGHT_TO_LEFT;
                        controller2.navigator.proceed();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
