package app.animation;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ChallengeArgs;
import ui.CodeEditScreen;
import ui.ModeScreen;
import ui.SpinnerField;

/**
 * Presenter that the countdown tasks cast from their controller. Its fields start null.
 */
public final class TransitionScreen extends ScreenPresenter {
    public CodeEditScreen overlay;
    public SpinnerField dimmer;
    public ModeScreen slideAnimation;
    public ChallengeArgs scaleAnimation;
    public SpinnerField enterAnimation;
    public SpinnerField exitAnimation;

    public TransitionScreen(AttachHost parent) {
        super(parent);
    }
}
