/*
 * Presenter that exposes public slots for the widgets of a profile screen: text fields, clickable
 * rows, labels, a property screen and simple screens. It holds no logic of its own, and the
 * widgets are reached directly through these public fields.
 */
package app.profile;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.ClickableScreen;
import ui.LabelScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class ProfileViewState extends BasePresenter {
    public TextField2 emailField;
    public SimpleScreen emailInputField;
    public TextField2 nameAction;
    public ClickableScreen phoneField;
    public ClickableScreen closeAction;
    public ClickableScreen nationalNumberField;
    public ClickableScreen nameField;
    public TextField2 avatarField;
    public PropertyScreen editField;
    public LabelScreen avatarAction;
    public TextField2 regionAction;
    public SimpleScreen saveAction;
    public ClickableScreen regionCodeField;
    public ClickableScreen regionField;

    /**
     * Only hands the host to BasePresenter; no field is assigned here, so each starts as null.
     */
    public ProfileViewState(AttachHost host) {
        super(host);
    }
}
