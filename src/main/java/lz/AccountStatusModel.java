package lz;

import android.app.Activity;

import express.libya.driver.R;

import ui.AttachHost;

/**
 * Screen model of the account status page: a title, the status message, the confirm (activate)
 * button and the contact button. The controller that builds it fills the fields.
 */
public final class AccountStatusModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.TextField2 messageLabel;
    public ui.ButtonField confirmButton;
    public ui.ButtonField contactButton;

    /** The page's progress while it waits for the server. */
    public final view.binding.ProgressHost progress = new view.binding.ProgressHost(this, page -> ((Activity) page).findViewById(R.id.sign_in_status_progress));

    public AccountStatusModel(AttachHost host) {
        super(host);
    }
}
