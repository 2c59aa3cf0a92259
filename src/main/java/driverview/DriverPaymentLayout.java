package driverview;

import ui.AttachHost;

/**
 * Screen model of the driver's payment page (driver_payment): the toolbar's title, back icon and
 * report button, the message and the total, the extra cost button, the paid-in-cash (secondary)
 * and paid-by-terminal (additional) buttons, the confirm button and the order details list
 * (actionButton, whose rows the screen binds) and the progress bar. DriverPaymentController fills the fields; each
 * finds its view by id in the page it is attached to.
 */
public final class DriverPaymentLayout extends ui.Presenter {
    public ui.TextField2 titleView;
    public ui.ImageField navigationButton;
    public ui.ButtonField reportButton;
    public ui.TextField2 messageView;
    public ui.TextField2 totalView;
    public ui.ButtonField extraButton;
    public ui.ButtonField secondaryButton;
    public ui.ButtonField additionalButton;
    public ui.ButtonField confirmButton;
    public ui.ViewModelSubjects actionButton;
    /** The page's progress bar, shown while the payment waits. */
    public final view.binding.ProgressHost progress = new view.binding.ProgressHost(this, page -> ((android.app.Activity) page).findViewById(express.libya.driver.R.id.progress));

    public DriverPaymentLayout(AttachHost host) {
        super(host);
    }
}
