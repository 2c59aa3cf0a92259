package wz;

import ui.AttachHost;
import ui.BaseBinder;
import ui.ButtonField;
import ui.ImageField;
import ui.PendingQueue;
import ui.TripStream;
import view.binding.ValueProperty;

/**
 * Binder of the page that asks the driver to turn on location services and shows the location
 * policy notice. The widgets stay null until the presenter's buildState assigns them; host, the
 * dialog put up on the page, sends the choices made in it on its events.
 */
public final class LocationPolicyNoticeScreen extends BaseBinder {
    public ValueProperty titleText;
    public ImageField option;
    public ValueProperty subtitleText;
    public ValueProperty messageText;
    public ButtonField primaryButton;
    public ButtonField exitButton;
    public final TripStream host;

    public LocationPolicyNoticeScreen(AttachHost attachHost) {
        super(attachHost);
        this.host = new TripStream(this, null, new PendingQueue(0));
    }
}
