/*
 * Screen presenter that holds one input field and three text fields, with the attach host handed
 * to the superclass.
 */
package controllers;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.InputField;
import ui.TextField2;

public final class ControllerState extends ScreenPresenter {

    public TextField2 firstSpinner;
    public InputField inputField;
    public TextField2 secondSpinner;
    public TextField2 thirdSpinner;

    public ControllerState(AttachHost attachHost) {
        super(attachHost);
    }
}
