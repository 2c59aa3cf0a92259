package checkoutui;

import ui.AttachHost;

/**
 * Screen model of the checkout page: its title, the back button in the toolbar, the summary and
 * footer texts and the action button. The controller that builds it (CheckoutView) fills the
 * fields; each finds its view by id in the page the controller is attached to.
 */
public final class CheckoutBinding extends ui.Presenter {
    public ui.TextField2 titleView;
    public ui.ImageField toolbar;
    public ui.TextField2 summary;
    public ui.TextField2 footer;
    public ui.ButtonField actionButton;

    public CheckoutBinding(AttachHost host) {
        super(host);
    }
}
