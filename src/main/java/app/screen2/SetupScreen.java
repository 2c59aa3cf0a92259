package app.screen2;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.SpinnerField;

/**
 * Presenter with two spinner fields that stay null until a caller assigns them.
 */
public final class SetupScreen extends ScreenPresenter {

    public SpinnerField firstStep;
    public SpinnerField secondStep;

    public SetupScreen(AttachHost host) {
        super(host);
    }
}
