package app.driver.factory;

import app.driver.control.BaseController;

import settings.SettingsState;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.LabelScreen;
import ui.SimpleScreen;
import ui.AnimatedScreen;
import ui.SpinnerField;
import ui.SwitchScreen;

/**
 * Holds the settings screens, fields and state as public mutable fields. The constructor assigns
 * none of them, so each one stays null until something sets it.
 */
public final class DriverSettingsController extends BaseController {
    public SimpleScreen simpleScreen3;
    public SpinnerField spinnerField2;
    public SpinnerField spinnerField3;
    public PropertyScreen propertyScreen2;
    public LabelScreen labelScreen;
    public SpinnerField spinnerField4;
    public PropertyScreen propertyScreen3;
    public SpinnerField spinnerField5;
    public LabelScreen labelScreen2;
    public SimpleScreen simpleScreen4;
    public SimpleScreen simpleScreen5;
    public PropertyScreen propertyScreen4;
    public SpinnerField spinnerField6;
    public PropertyScreen propertyScreen5;
    public SpinnerField spinnerField7;
    public SwitchScreen switchScreen;
    public SpinnerField spinnerField8;
    public SimpleScreen simpleScreen6;
    public SimpleScreen simpleScreen7;
    public PropertyScreen propertyScreen6;
    public SpinnerField spinnerField9;
    public LabelScreen labelScreen3;
    public SimpleScreen simpleScreen8;
    public SimpleScreen simpleScreen9;
    public PropertyScreen propertyScreen7;
    public SpinnerField spinnerField10;
    public PropertyScreen propertyScreen8;
    public SimpleScreen simpleScreen10;
    public AnimatedScreen animatedScreen;
    public SimpleScreen simpleScreen11;
    public AnimatedScreen animatedScreen2;
    public SimpleScreen simpleScreen12;
    public SettingsState settingsState;
    public PropertyScreen propertyScreen;
    public SimpleScreen simpleScreen;
    public SpinnerField spinnerField;
    public SimpleScreen simpleScreen2;

    /**
     * Only passes the host on to BaseController.
     */
    public DriverSettingsController(AttachHost attachHost) {
        super(attachHost);
    }
}
