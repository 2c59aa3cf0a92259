package app.map.route;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.ClickableScreen;
import ui.LabelScreen;
import ui.ModeScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.TripStream;
import ui.ViewModelSubjects;

/**
 * Holder for the detail screen's views. Fields are public and mutable so createBinder can fill
 * them after construction.
 */
public final class OrderDetailViews extends ScreenPresenter {
    // Views assigned after construction by OrderDetailPresenter.createBinder()
    public TextField2 titleText;
    public TextField2 subtitleText;
    public LabelScreen avatarImage;
    public ClickableScreen callButton;
    public ClickableScreen messageButton;
    public PropertyScreen bannerView;
    public TextField2 statusText;
    public TextField2 phoneText;
    public AnimatedScreen listView;
    public ModeScreen detailText;
    public TextField2 priceText;
    public TextField2 distanceText;
    public ViewModelSubjects detailsList;
    public ViewModelSubjects routeMap;
    /*
     * The base's parts under the names the detail screen gives them: the toolbar's back icon, its
     * right button (cancelling the order), the progress and the page's dialogs.
     */
    public final ClickableScreen backButton = screenState;
    public final SimpleScreen cancelButton = tripState;
    public final PropertyScreen busyIndicator = messagesState;
    public final TripStream dialogHost = tripStream;

    /**
     * Every view field stays null until createBinder assigns it.
     */
    public OrderDetailViews(AttachHost host) {
        super(host);
    }
}
