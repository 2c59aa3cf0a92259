/*
 * Runs one of two actions on a ModePresenter: kind 0 dispatches SHOW_PROGRESS with false, and any
 * other kind dismisses the screen.
 */
package app.order3;

import app.ui.events.OnboardingAction;

public final class ScreenCallbackRunnable implements p60.a_2 {

    public final int kind;
    public final ModePresenter screen;

    public ScreenCallbackRunnable(ModePresenter screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                screen.dispatch(OnboardingAction.SHOW_PROGRESS, false);
                break;
            default:
                screen.dismiss();
                break;
        }
    }
}
