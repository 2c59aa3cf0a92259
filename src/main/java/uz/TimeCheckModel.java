package uz;

import ui.AttachHost;

/**
 * Screen model of the time check page: its close button and progress, the time source, the server
 * time, the device time and time zone, and the settings and verify buttons. The controller that
 * builds it fills the fields.
 */
public final class TimeCheckModel extends app.driver.flow.BasePresenter {
    public ui.ButtonField closeButton;
    public ui.PropertyState toolbarButton;
    public ui.TextField2 headerView;
    public ui.TextField2 contentView;
    public ui.TextField2 deviceTimeLabel;
    public ui.TextField2 timeZoneLabel;
    public ui.ButtonField settingsButton;
    public ui.ButtonField verifyButton;

    public TimeCheckModel(AttachHost host) {
        super(host);
    }
}
