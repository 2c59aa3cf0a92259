package actions;

import app.signin.SignInStatusController;

/**
 * Runs when a task of the sign-in status page ends. kind 4: the logout task finished, so the page
 * no longer waits for it.
 */
public final class ControllerAction implements p60.a_2 {
    public final SignInStatusController controller;
    public final int kind;

    public ControllerAction(SignInStatusController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            controller.logoutInProgress = false;
            return;
        }
        throw new IllegalStateException("Unknown controller action " + kind);
    }
}
