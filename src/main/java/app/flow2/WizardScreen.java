/*
 * Presenter for the wizard screen, whose public fields hold its views: text inputs, step views,
 * buttons, a progress view and an error view. The constructor only passes the host on, so every
 * field stays null until something assigns it; WizardTrigger reads five of them through
 * ProfilePresenter.view.
 */
package app.flow2;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ClickableScreen;
import ui.ImageSourceBinder;
import ui.LabelScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class WizardScreen extends ScreenPresenter {

    public LabelScreen backButton;
    public ImageSourceBinder errorView;
    public TextField2 channelSelector;
    public TextField2 codeInput;
    public TextField2 phoneInput;
    public TextField2 emailInput;
    public TextField2 nameInput;
    public TextField2 nameStep;
    public TextField2 phoneStep;
    public ClickableScreen emailStep;
    public SimpleScreen resendButton;
    public SimpleScreen submitButton;
    public SimpleScreen nextButton;
    public LabelScreen cancelButton;
    public PropertyScreen progressView;
    public SimpleScreen helpButton;
    public SimpleScreen termsButton;
    public SimpleScreen legalButton;

    public WizardScreen(AttachHost host) {
        super(host);
    }
}
