/*
 * Enables the owner's primary action and labels it with the session settings' enabledLabel. The
 * presenter must be a TransitionScreen or the cast fails.
 */
package app.animation;

import app.driver.flow.BaseController;

import task.FlowTask;

public final class ShowPanelTask extends FlowTask {
    public final CountdownController owner;

    public ShowPanelTask(CountdownController owner) {
        super(24);
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        BaseController ctrl = owner;
        TransitionScreen screen = (TransitionScreen) ctrl.presenter;
        screen.primaryAction.setEnabled(true);
        String label = ctrl.session.getSettings().enabledLabel();
        screen.primaryAction.setText(label);
    }
}
