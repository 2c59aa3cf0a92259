/*
 * Adapts mode data for a ModePresenter. accept dispatches the onboarding flag as true while the
 * ModeState is not completed. apply_2 turns a mode string into a ModeRequest resolved through the
 * presenter's primary context.
 */
package app.order3;

import app.api.ModeState;
import app.factory.ModeResultHandler;
import app.factory.ScreenContext;
import app.modes.ModeRequest;
import app.ui.events.OnboardingAction;

public final class OnboardingModeConsumer implements p60.f_2, p60.h_2 {

    public final ModePresenter screen;

    public OnboardingModeConsumer(ModePresenter screen) {
        this.screen = screen;
    }

    @Override
    public void accept(Object arg) {
        ModeState state = (ModeState) arg;
        screen.dispatch(OnboardingAction.SET_ONBOARDING_MODE, !state.completed);
    }

    @Override
    public Object apply_2(Object arg) {
        String mode = (String) arg;
        ModePresenter screen = this.screen;
        // The presenter's primary field must hold a ScreenContext, or this cast throws.
        ScreenContext context = (ScreenContext) screen.primary;
        return context.resolve(screen, new ModeRequest(5, context, mode), new ModeResultHandler(context, 20));
    }

}
