/*
 * Runnable that calls update(null) on one input of the WizardScreen held by a ProfilePresenter:
 * index 0 is email, 1 phone, 2 code, 3 name, and any other index the name step. The presenter's
 * view must be a WizardScreen and the chosen field must be non-null, or run throws.
 */
package app.flow2;

import app.profile.presenter.ProfilePresenter;

public final class WizardTrigger implements Runnable {
    public final int index;
    public final ProfilePresenter screen;

    public WizardTrigger(ProfilePresenter screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ((WizardScreen) screen.view).emailInput.update(null);
                return;
            case 1:
                ((WizardScreen) screen.view).phoneInput.update(null);
                return;
            case 2:
                ((WizardScreen) screen.view).codeInput.update(null);
                return;
            case 3:
                ((WizardScreen) screen.view).nameInput.update(null);
                return;
            default:
                ((WizardScreen) screen.view).nameStep.update(null);
        }
    }
}
