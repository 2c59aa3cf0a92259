package app.payment.binding;

import ui.AttachHost;

/**
 * Screen model of the trip payment page (the rate_trip layout): the toolbar's back button, the
 * title (the rating hint), the five rating stars, the comment, the done buttons, the payment state
 * and the summary under it. The controller that builds it (PaymentView) fills the fields; each
 * finds its view by id in the page the controller is attached to.
 */
public final class PaymentBinding extends ui.Presenter {
    public view.binding.CollectionScreen backButton;
    public ui.label.TextLabel title;
    public app.payment.screens.ChatButton firstOption;
    public app.payment.screens.ChatButton secondOption;
    public app.payment.screens.ChatButton thirdOption;
    public app.payment.screens.ChatButton fourthOption;
    public app.payment.screens.ChatButton fifthOption;
    public ui.TextField2 comment;
    public view.binding.ListenerScreen doneButton;
    /** The toolbar's done, which stays once the done button hides. */
    public view.binding.ListenerScreen toolbarDoneButton;
    public ui.label.TextLabel status;
    public ui.label.TextLabel summary;

    public PaymentBinding(AttachHost host) {
        super(host);
    }
}
