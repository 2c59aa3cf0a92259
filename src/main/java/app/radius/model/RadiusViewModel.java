/*
 * ScreenPresenter subclass that passes its AttachHost straight to the superclass and exposes three
 * public handles for dismiss, radius changes and save, which this class never assigns.
 */
package app.radius.model;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.RouteScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class RadiusViewModel extends ScreenPresenter {

    public SimpleScreen dismissEvents;

    public TextField2 radiusChanges;

    public RouteScreen saveEvents;

    public RadiusViewModel(AttachHost host) {
        super(host);
    }
}
