package uy;

import ui.AttachHost;

/**
 * Screen model of the promo page: a title, the message, the try-it button and the promo's
 * picture. The controller that builds it fills the fields.
 */
public final class TryItModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.TextField2 messageLabel;
    public ui.ButtonField tryButton;
    public ui.MediaField mediaView;

    public TryItModel(AttachHost host) {
        super(host);
    }
}
