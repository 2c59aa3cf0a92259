/*
 * Sets the owner's primary action by mode, then hands control onward. Mode 0 disables the button
 * and shows disabledLabel, and any other mode enables it with enabledLabel. On finish the owner
 * switches to the next task, whatever the mode.
 */
package app.animation;

import app.driver.flow.BaseController;

import task.FlowTask;

public final class SwitchTask extends FlowTask {
    public final FlowTask next;
    public final CountdownController source;
    public final int mode;

    @Override
    public final void onStart() {
        // Only 0 is told apart, so 1 or -1 both take the enabling branch.
        switch (mode) {
            case 0: {
                BaseController ctrl = source;
                TransitionScreen screen = (TransitionScreen) ctrl.presenter;
                screen.primaryAction.setEnabled(false);
                String label = ctrl.session.getSettings().disabledLabel();
                screen.primaryAction.setText(label);
                break;
            }
            default: {
                BaseController ctrl = source;
                TransitionScreen screen = (TransitionScreen) ctrl.presenter;
                screen.primaryAction.setEnabled(true);
                String label = ctrl.session.getSettings().enabledLabel();
                screen.primaryAction.setText(label);
                break;
            }
        }
    }

    @Override
    public final void onFinish() {
        // Both branches make the same call, so mode affects only the button state and never which
        // task follows.
        switch (mode) {
            case 0: {
                source.switchTo(next);
                break;
            }
            default: {
                source.switchTo(next);
                break;
            }
        }
    }

    /**
     * downstream is not started here. It is only passed to source.switchTo once this task
     * finishes.
     */
    public SwitchTask(CountdownController src, FlowTask downstream, int mode) {
        super(24);
        this.mode = mode;
        this.source = src;
        this.next = downstream;
    }
}
