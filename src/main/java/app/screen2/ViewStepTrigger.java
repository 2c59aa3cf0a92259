/*
 * Runnable that calls update(null) on one StepScreen field of the owner's view: index 0 is
 * primary, 1 secondary, 2 tertiary, and any other index the default field. The owner's view must
 * be a StepScreen, or the cast throws.
 */
package app.screen2;

import app.session.ScreenPresenter;
import app.steps.StepScreen;

public final class ViewStepTrigger implements Runnable {
    public final ScreenPresenter owner;
    public final int index;

    public ViewStepTrigger(ScreenPresenter owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ((StepScreen) owner.view).primaryField.update(null);
                return;
            case 1:
                ((StepScreen) owner.view).secondaryField.update(null);
                return;
            case 2:
                ((StepScreen) owner.view).tertiaryField.update(null);
                return;
            default:
                ((StepScreen) owner.view).defaultField.update(null);
        }
    }
}
