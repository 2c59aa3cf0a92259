/*
 * Holds the startup form's bound fields. Its constructor leaves them null;
 * FormPresenter.createBinder assigns each of them for kind 0. FormPresenter and FormBinder then
 * read them by casting their binder to this type.
 */
package app.signup;

import app.driver.flow.BasePresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class FormState extends BasePresenter {
    public SimpleScreen closeButton;
    public TextField2 phoneCodeField;
    public TextField2 phoneNumberField;
    public AnimatedScreen environmentField;
    public PropertyScreen acceptTermsToggle;
    public AnimatedScreen manualEntryToggle;
    public TextField2 autoEntryToggle;
    public TextField2 regionNameField;
    public SimpleScreen primaryOptionButton;
    public SimpleScreen secondaryOptionButton;

    public FormState(final AttachHost scannerView) {
        super(scannerView);
    }
}
