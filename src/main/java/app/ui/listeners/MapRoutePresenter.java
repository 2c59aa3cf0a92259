package app.ui.listeners;

import java.util.Collection;
import java.util.function.Consumer;

import app.callbacks.ScreenCallbacks;
import app.factory.ScreenContext;
import app.geo.Destination;
import app.order3.OrderStateListener;
import driver.bubble.OfferPostAction;

/**
 * A map screen that draws one ride, under the names the ride presenters use: its layers are the
 * overlays, the route mode (status) is the camera mode, getRouteMarkers gives the points the
 * camera frames, and scheduleLoad posts a refresh. The callbacks are the map it draws on.
 */
public abstract class MapRoutePresenter extends MapOverlayScreen {
    public final ScreenContext screenContext;
    public final OrderStateListener listener;
    public OfferPostAction offerPostAction;
    public int status;

    protected MapRoutePresenter(ScreenContext screenContext, ScreenCallbacks callbacks, Destination destination, OrderStateListener listener) {
        super(null, callbacks, destination, null);
        this.screenContext = screenContext;
        this.listener = listener;
    }

    public abstract Consumer createMarkerConsumer();

    public abstract Collection getRouteMarkers();

    public abstract void refreshAll();

    public abstract int getRouteMode();

    /** The map was shown or hidden. */
    public abstract void onVisibilityChanged(boolean visible);

    @Override
    public final Consumer createTypeMapper() {
        return createMarkerConsumer();
    }

    @Override
    public final Collection boundsPoints() {
        return getRouteMarkers();
    }

    @Override
    public final void resetCamera() {
        refreshAll();
    }

    @Override
    public final int defaultCameraMode() {
        return getRouteMode();
    }

    @Override
    public void setCameraMode(int mode) {
        super.setCameraMode(mode);
        this.status = mode;
    }

    public final void setRouteMode(int mode) {
        setCameraMode(mode);
    }

    public final void addLayer(MarkerLayer layer) {
        addOverlay(layer);
    }

    public final void schedule(Runnable task) {
        post(task);
    }

    /** Frames the camera on the route markers. */
    public final void refresh(boolean animate, boolean notify) {
        updateCamera(animate, notify);
    }

    /** Draws the ride again on the map's thread. */
    public void scheduleLoad() {
        post(this::refresh);
    }

    /** Draws the ride and frames the camera; offerPostAction runs after it. */
    @Override
    public void refresh() {
        super.refresh();
        if (offerPostAction != null) {
            offerPostAction.run();
        }
    }
}
