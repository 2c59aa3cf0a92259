package app.animation;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ChallengeArgs;
import ui.CodeEditScreen;
import ui.ModeScreen;
import ui.TextField2;

/**
 * Presenter that the countdown tasks cast from their controller. Its fields start null.
 */
public final class TransitionScreen extends ScreenPresenter {
    public CodeEditScreen overlay;
    public TextField2 dimmer;
    public ModeScreen slideAnimation;
    public ChallengeArgs scaleAnimation;
    public TextField2 enterAnimation;
    public TextField2 exitAnimation;
    /** The countdown's remaining time, as ActionConsumer kind 0 shows it. */
    public TextField2 valueText;
    /** The button the countdown tasks disable while counting and enable with its label after. */
    public TextField2 primaryAction;
    /** The screen's back button: its icon and the label read out for it. */
    public final app.widgets.IconButton backButton = new app.widgets.IconButton();

    public TransitionScreen(AttachHost parent) {
        super(parent);
    }
}
