/*
 * Holds references to the widgets of a settings screen (simple, property, label, animated and
 * switch screens and text fields) together with a SettingsState, all as public fields on a
 * BaseController. Nothing in this class assigns them, so each starts as null and stays so until
 * other code sets it.
 */
package app.driver.factory;

import app.driver.control.BaseController;

import settings.SettingsState;

import ui.AttachHost;
import ui.PropertyScreen;
import ui.LabelScreen;
import ui.SimpleScreen;
import ui.AnimatedScreen;
import ui.TextField2;
import ui.SwitchScreen;

public final class DriverSettingsController extends BaseController {
    public SimpleScreen simpleScreen3;
    public TextField2 spinnerField2;
    public TextField2 spinnerField3;
    public PropertyScreen propertyScreen2;
    public LabelScreen labelScreen;
    public TextField2 spinnerField4;
    public PropertyScreen propertyScreen3;
    public TextField2 spinnerField5;
    public LabelScreen labelScreen2;
    public SimpleScreen simpleScreen4;
    public SimpleScreen simpleScreen5;
    public PropertyScreen propertyScreen4;
    public TextField2 spinnerField6;
    public PropertyScreen propertyScreen5;
    public TextField2 spinnerField7;
    public SwitchScreen switchScreen;
    public TextField2 spinnerField8;
    public SimpleScreen simpleScreen6;
    public SimpleScreen simpleScreen7;
    public PropertyScreen propertyScreen6;
    public TextField2 spinnerField9;
    public LabelScreen labelScreen3;
    public SimpleScreen simpleScreen8;
    public SimpleScreen simpleScreen9;
    public PropertyScreen propertyScreen7;
    public TextField2 spinnerField10;
    public PropertyScreen propertyScreen8;
    public SimpleScreen simpleScreen10;
    public AnimatedScreen animatedScreen;
    public SimpleScreen simpleScreen11;
    public AnimatedScreen animatedScreen2;
    public SimpleScreen simpleScreen12;
    /**
     * The only field that is not a widget; like the rest it is public and mutable.
     */
    public SettingsState settingsState;
    public PropertyScreen propertyScreen;
    public SimpleScreen simpleScreen;
    public TextField2 spinnerField;
    public SimpleScreen simpleScreen2;

    /**
     * Only forwards the AttachHost to BaseController; none of the fields is filled here.
     */
    public DriverSettingsController(AttachHost attachHost) {
        super(attachHost);
    }
}
