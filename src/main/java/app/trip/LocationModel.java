package app.trip;

import app.driver.flow.BasePresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.ButtonField;
import ui.ImageField;
import ui.MapField;
import ui.TextField2;

/**
 * The widgets of the pick-location screen: the map with its pin, the place title and subtitle
 * and the select button. The screen controller creates each widget and assigns it here.
 */
public final class LocationModel extends BasePresenter {
    public ImageField closeButton;
    public MapField toolbarButton;
    public TextField2 headerView;
    public TextField2 contentView;
    public TextField2 titleLabel;
    public TextField2 subtitleLabel;
    public AnimatedScreen pinAnimation;
    public ButtonField selectButton;

    public LocationModel(AttachHost host) {
        super(host);
    }
}
