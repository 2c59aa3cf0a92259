package sz;

import android.app.Activity;

import express.libya.driver.R;

import ui.AttachHost;

/**
 * Screen model of the Stripe account page: a title, the message, a note, the Stripe button and
 * the already-have-an-account button. The controller that builds it fills the fields.
 */
public final class StripeModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.TextField2 messageLabel;
    public ui.TextField2 noteLabel;
    public ui.ButtonField stripeButton;
    public ui.ButtonField alreadyHaveButton;

    /** The page's progress while it waits for the server. */
    public final view.binding.ProgressHost progress = new view.binding.ProgressHost(this, page -> ((Activity) page).findViewById(R.id.progress));

    public StripeModel(AttachHost host) {
        super(host);
    }
}
