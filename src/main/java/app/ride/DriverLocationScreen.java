/*
 * Map overlay screen that shows the driver's working-radius marker at the current order location.
 * The order and lastUpdateTime are set from outside, and updateMarker then pushes them into the
 * marker, or hides the marker when there is no order. refresh does not redraw at once: it posts a
 * RunnableTask of kind 0, which resets the camera mode to 2 and only then runs the base refresh.
 */
package app.ride;

import app.camera3.StringFormatter;

import app.logging.PermissionManager;

import app.money.GeoUtils;

import app.order3.ScreenOptions;

import app.order3.ScreenRunnable;

import app.ui.listeners.LabeledMarker;

import app.ui.listeners.LocationOverlayScreen;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

import mapping.MapContext;

import app.model.Destination;
import model.OrderScreen;

import render.MapRenderer;

public final class DriverLocationScreen extends LocationOverlayScreen {

    public boolean isWorking;
    public final MapContext owner;
    public final HashMap cache = new HashMap();
    public OrderScreen order;
    public long lastUpdateTime;
    public final LabeledMarker workingRadiusMarker = new LabeledMarker("DRIVER_LOCATION_WORKING_RADIUS");

    public DriverLocationScreen(MapContext mapContext, MapRenderer mapRenderer, Destination destination, PermissionManager permissionManager, ScreenRunnable screenRunnable, ScreenOptions screenOptions) {
        super(mapRenderer, destination, screenOptions);
        this.owner = mapContext;
        addOverlay(workingRadiusMarker);
        this.permissionManager = permissionManager;
        this.postAction = screenRunnable;
        setCameraMode(2);
    }

    /**
     * Static so that RunnableTask can call it; superRefresh exists because a static method cannot
     * reach super.refresh directly.
     */
    public static void reset(DriverLocationScreen screen) {
        screen.setCameraMode(2);
        screen.superRefresh();
    }

    @Override
    public final MarkerTypeMapper createTypeMapper() {
        return new MarkerTypeMapper();
    }

    @Override
    public final Collection boundsPoints() {
        LinkedList linkedList = new LinkedList();
        // Only modes whose ordinal is 1 or 2 fit the camera to the order point. In any other mode,
        // or with no order, the list is empty.
        int n = StringFormatter.ordinalOf(cameraMode);
        if (n == 1 || n == 2) {
            OrderScreen orderScreen = this.order;
            if (orderScreen != null) {
                linkedList.add(GeoUtils.toPoint(orderScreen));
            }
        }
        return linkedList;
    }

    @Override
    public final void resetCamera() {
        updateCamera(false, true);
    }

    @Override
    public final void refresh() {
        post(new RunnableTask(this, 0));
    }

    public final void updateMarker() {
        OrderScreen orderScreen = this.order;
        LabeledMarker labeledMarker = this.workingRadiusMarker;
        if (orderScreen != null) {
            // Stamps the order with lastUpdateTime first, so the marker's timestamp below is the
            // screen's latest update time, not the order's old one.
            orderScreen.timestamp = this.lastUpdateTime;
            labeledMarker.setRadius(orderScreen.radius);
            labeledMarker.setTimestamp(this.order.timestamp);
            labeledMarker.setLocation(this.order);
            labeledMarker.setVisible(true);
        } else {
            labeledMarker.setVisible(false);
        }
    }

    private void superRefresh() {
        super.refresh();
    }
}
