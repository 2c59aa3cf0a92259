/*
 * Holds one form's widgets as public, non-final references of several screen types, none of which
 * this constructor assigns, so each must be set before FieldClearer or PhoneInputHandler cast
 * FormFieldContext.form to this type and reach them.
 */
package app.binding;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.LabelScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ValueProperty;

public final class DriverFormFields extends ScreenPresenter {
    public TextField2 nameField;
    public TextField2 cardNumberField;
    public TextField2 expiryField;
    public TextField2 cvvField;
    public TextField2 zipField;
    public TextField2 countryPicker;
    public SimpleScreen statePicker;
    public LabelScreen birthDateField;
    public TextField2 phoneField;
    public TextField2 emailField;
    public TextField2 firstNameField;
    public SimpleScreen lastNameField;
    public LabelScreen addressField;
    public TextField2 cityField;
    public PropertyScreen choiceField;
    public AnimatedScreen toggleField;
    public SimpleScreen pickerField;
    public ValueProperty actionField;
    public TextField2 titleField;
    public TextField2 nicknameField;
    public SimpleScreen regionPicker;
    public TextField2 bankField;

    /**
     * Passes the host only to ScreenPresenter; every field is still unassigned after this returns.
     */
    public DriverFormFields(AttachHost host) {
        super(host);
    }
}
