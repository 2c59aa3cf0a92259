/*
 * Runnable that triggers an action on the presenter's screen, cast to SessionScreen: branch 0
 * fires primaryAction and any other branch fires secondaryAction, each with a null argument. The
 * cast happens on every run, so the screen must be a SessionScreen by the time the runnable runs.
 */
package tasks;

import app.session.SessionPresenter;

import screens.SessionScreen;

public final class BranchRunner implements Runnable {
    public final int branch;
    public final SessionPresenter target;

    public BranchRunner(SessionPresenter target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                ((SessionScreen) target.screen).primaryAction.trigger(null);
                break;
            default:
                ((SessionScreen) target.screen).secondaryAction.trigger(null);
                break;
        }
    }
}
