package app.ui.listeners;

import app.model.Destination;
import app.order3.ScreenOptions;
import render.MapRenderer;

/**
 * A map screen around the driver's location; its options tell whether the camera starts
 * following the driver.
 */
public abstract class LocationOverlayScreen extends MapOverlayScreen {
    public final ScreenOptions options;

    protected LocationOverlayScreen(MapRenderer renderer, Destination destination, ScreenOptions options) {
        super(null, renderer, (Object) destination, null);
        this.options = options;
        setTracking(options != null && options.tracking);
    }

    /** A location screen starts framing the driver's surroundings (mode 2). */
    @Override
    public int defaultCameraMode() {
        return 2;
    }
}
