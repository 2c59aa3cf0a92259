/*
 * Presenter screen with two text-field step views, both left null by the constructor.
 */
package app.screen2;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.TextField2;

public final class SetupScreen extends ScreenPresenter {

    public TextField2 firstStep;
    public TextField2 secondStep;

    public SetupScreen(AttachHost host) {
        super(host);
    }
}
