package vz;

import ui.AttachHost;

/**
 * Screen model of the time input page: a title, the time field and the set-time button. The
 * controller that builds it fills the fields.
 */
public final class SetTimeModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.TimePickerField timePicker;
    public ui.ButtonField setTimeButton;

    public SetTimeModel(AttachHost host) {
        super(host);
    }
}
