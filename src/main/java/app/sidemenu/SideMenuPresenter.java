package app.sidemenu;

import app.icons.IconModel;
import app.session2.RideStateHolder;
import app.text.TextResources;

/**
 * Builds the side menu's rows: model loads their icons, textResources and rideState give their
 * texts and the formatting of their values.
 */
public final class SideMenuPresenter {
    public final IconModel model;
    public final TextResources textResources;
    public final RideStateHolder rideState;

    public SideMenuPresenter(IconModel model, TextResources textResources, RideStateHolder rideState) {
        this.model = model;
        this.textResources = textResources;
        this.rideState = rideState;
    }
}
