package app.map.route;

import app.driver.flow.ScreenPresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.ClickableScreen;
import ui.LabelScreen;
import ui.ModeScreen;
import ui.MutationInterruptedException;
import ui.PropertyScreen;
import ui.SpinnerField;
import ui.ViewModelSubjects;

/**
 * Holder for the detail screen's views. Fields are public and mutable so createBinder can fill
 * them after construction.
 */
public final class OrderDetailViews extends ScreenPresenter {
    // Views assigned after construction by OrderDetailPresenter.createBinder()
    public SpinnerField titleText;
    public SpinnerField subtitleText;
    public LabelScreen avatarImage;
    public ClickableScreen callButton;
    public ClickableScreen messageButton;
    public PropertyScreen bannerView;
    public SpinnerField statusText;
    public SpinnerField phoneText;
    public AnimatedScreen listView;
    public ModeScreen detailText;
    public SpinnerField priceText;
    public SpinnerField distanceText;
    public ViewModelSubjects detailsList;
    public MutationInterruptedException routeMap;

    /**
     * Every view field stays null until createBinder assigns it.
     */
    public OrderDetailViews(AttachHost host) {
        super(host);
    }
}
