package controllers;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.InputField;
import ui.SpinnerField;

/**
 * Presenter holding three spinners and one input field. All start null until assigned.
 */
public final class ControllerState extends ScreenPresenter {

    public SpinnerField firstSpinner;
    public InputField inputField;
    public SpinnerField secondSpinner;
    public SpinnerField thirdSpinner;

    public ControllerState(AttachHost attachHost) {
        super(attachHost);
    }
}
