/*
 * Map overlay screen for a trip's route. It draws the driver's way to the pickup and the order's
 * own route as two route lines, one marker per stop from the StopSource, a hidden text marker and
 * the driver-location marker. rebuildStops replaces the stop markers, updateRoute and showRoute
 * show or hide a route and fit the camera to it, and boundsPoints supplies the points the camera
 * frames for the current mode. refresh is deferred through a posted OfferPostAction, while restart
 * flips the camera mode and runs the base refresh at once.
 */
package app.ride;

import app.camera3.StringFormatter;

import app.dispatch9.MultiTypeHandler;

import app.logging.PermissionManager;

import app.maps.RouteLine;

import app.money.GeoUtils;

import app.money.StringTrimmer;

import app.ui.listeners.ChallengeFragment;

import app.ui.listeners.LabeledMarker;

import app.ui.listeners.MapMarker;

import app.ui.listeners.MapOverlay;

import app.ui.listeners.MapOverlayScreen;

import driver.bubble.OfferPostAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mapping.MapContext;

import app.model.Destination;
import model.OrderScreen;

import render.MapRenderer;

import sources.StopSource;

import stops.RouteStops;

public final class RouteScreen extends MapOverlayScreen {

    public boolean isRouteChanged;
    public final LabeledMarker textMarker = new LabeledMarker("TEXT_MARKER");
    public final ChallengeFragment arriveRoute = new ChallengeFragment("ARRIVE_ROUTE");
    public final ChallengeFragment orderRoute = new ChallengeFragment("ORDER_ROUTE");
    public final MapMarker markerGroup = new MapMarker();
    public ArrayList pickupMarkers = new ArrayList();
    public final StopSource dataSource;
    public final boolean allStops;
    public OrderScreen currentOrder;
    public boolean isRouteVisible;
    public String selectedRouteTitle;
    /** The trip's own route (pickup to dropoff), under the name the offer screen draws it by. */
    public final ChallengeFragment estimationRoute = orderRoute;
    /** The driver's way to the pickup, under the name the offer screen draws it by. */
    public final ChallengeFragment offerRoute = arriveRoute;
    /** The driver's position as the offer screen follows it; on the map from the start, hidden. */
    public final LabeledMarker routeMarker = new LabeledMarker("DRIVER_LOCATION");
    /** The driver's position as the session last knew it; the offer screen adds it with addMarker. */
    public final LabeledMarker currentLocationMarker = new LabeledMarker("DRIVER_LOCATION");

    public RouteScreen(MapContext mapContext, MapRenderer mapRenderer, StopSource stopSource, boolean allStops, Destination destination, PermissionManager permissionManager, OfferPostAction offerPostAction, MultiTypeHandler multiTypeHandler) {
        super(mapContext, mapRenderer, destination, multiTypeHandler);
        this.dataSource = stopSource;
        this.allStops = allStops;
        this.permissionManager = permissionManager;
        this.postAction = offerPostAction;
        setCameraMode(2);
        rebuildStops();
        this.textMarker.setVisible(false);
        // The text marker is hidden before it joins the overlays together with both route lines.
        MapOverlay[] overlays = {this.textMarker, this.arriveRoute, this.orderRoute};
        for (MapOverlay overlay : overlays) {
            addOverlay(overlay);
        }
        addOverlay(this.routeMarker);
    }

    public static void restart(RouteScreen screen) {
        // Toggles between modes 3 and 2: from 3 it goes to 2, and from any other mode to 3. It
        // then runs the base refresh directly rather than through the posted refresh.
        screen.setCameraMode(screen.cameraMode == 3 ? 2 : 3);
        screen.superRefresh();
    }

    @Override
    public final MarkerTypeMapper createTypeMapper() {
        return new MarkerTypeMapper();
    }

    @Override
    public final Collection boundsPoints() {
        LinkedList linkedList = new LinkedList();
        // The switch is on the mode's ordinal, not the raw mode value. Ordinal 1 frames the
        // current order and the first stop, ordinal 2 frames every point of both routes plus every
        // stop marker, and any other ordinal frames nothing.
        int n = StringFormatter.ordinalOf(this.cameraMode);
        if (n != 1) {
            if (n == 2) {
                List list = this.orderRoute.points;
                List list2 = this.arriveRoute.points;
                linkedList.addAll(list);
                linkedList.addAll(list2);
                LinkedList linkedList2 = new LinkedList();
                Iterator it = this.pickupMarkers.iterator();
                while (it.hasNext()) {
                    linkedList2.add(((MapMarker) it.next()).position);
                }
                linkedList.addAll(linkedList2);
                // With fewer than two points there is nothing to span, so the camera mode is set
                // to 2. Example: no route points and one stop give a single point and reach this
                // branch.
                if (linkedList.size() < 2) {
                    setCameraMode(2);
                }
            }
        } else {
            OrderScreen orderScreen = this.currentOrder;
            if (orderScreen != null) {
                linkedList.add(GeoUtils.toPoint(orderScreen));
            }
            if (StringTrimmer.isNotEmpty(this.pickupMarkers)) {
                linkedList.add(((MapMarker) this.pickupMarkers.get(0)).position);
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
        // The refresh happens when the posted action runs, not during this call.
        post(new OfferPostAction(this, 29));
    }

    @Override
    public final void setTracking(boolean z) {
    }

    @Override
    public final int defaultCameraMode() {
        return 2;
    }

    /**
     * Shows the route when the new list has points and hides it when the list is empty. The shown
     * flag keeps the show and hide steps from repeating. After showing, the camera moves to the
     * bounds of the given list and mode 3 is set, which restart would then flip back to 2.
     */
    public final void updateRoute(ChallengeFragment challengeFragment, List list) {
        challengeFragment.setPoints(list);
        if (!challengeFragment.points.isEmpty()) {
            if (!challengeFragment.shown) {
                challengeFragment.shown = true;
                RouteLine routeLine = challengeFragment.routeLine;
                // metricsComputed shows whether the polyline is drawn. Checking it keeps
                // drawRoute from running twice for a route already on screen.
                if (routeLine != null && !routeLine.metricsComputed) {
                    routeLine.metricsComputed = true;
                    routeLine.drawRoute();
                }
            }
            moveCameraTo(GeoUtils.boundsOf((List) list), true, false, true);
            setCameraMode(3);
            return;
        }
        // Empty list: hide the route once, and remove its polyline only if it was drawn. The
        // camera stays where it is.
        if (challengeFragment.shown) {
            challengeFragment.shown = false;
            RouteLine routeLine2 = challengeFragment.routeLine;
            if (routeLine2 != null && routeLine2.metricsComputed) {
                routeLine2.metricsComputed = false;
                routeLine2.removePolyline();
            }
        }
    }

    /** Draws a route from the map points of a route answer (LatLng), as updateRoute does. */
    public final void showRoute(ChallengeFragment route, List latLngs) {
        // Converts each LatLng to a LocationPoint with the same latitude and longitude. Every
        // element must be a LatLng, or the cast throws.
        ArrayList points = new ArrayList(latLngs.size());
        for (Object item : latLngs) {
            com.google.android.gms.maps.model.LatLng latLng = (com.google.android.gms.maps.model.LatLng) item;
            points.add(new app.geo.LocationPoint(latLng.latitude, latLng.longitude));
        }
        updateRoute(route, points);
    }

    /** Puts the marker on the map, or draws it again when it is there already. */
    public final void addMarker(MapOverlay marker) {
        // Redrawing an overlay that is already present keeps the same marker from being added to
        // the overlay list twice.
        if (overlays.contains(marker)) {
            renderer.draw(marker);
        } else {
            addOverlay(marker);
        }
    }

    /** moveCameraTo under the name the offer screen fits the camera by. */
    public final void fitBounds(app.geo.WaypointImageView bounds, boolean animate, boolean force, boolean notify) {
        moveCameraTo(bounds, animate, force, notify);
    }

    /**
     * Removes every old stop marker from the map first, then builds new ones from the source's
     * stop list. A null list leaves no markers, and without allStops at most one marker is made.
     */
    public final void rebuildStops() {
        for (MapMarker mapMarker : (ArrayList<MapMarker>) this.pickupMarkers) {
            mapMarker.remove();
        }
        this.pickupMarkers.clear();
        RouteStops routeStops = (RouteStops) this.dataSource;
        List stops = routeStops.getStops();
        if (stops != null) {
            int count = stops.size();
            if (!this.allStops) {
                count = Math.min(count, 1);
            }
            this.pickupMarkers = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                OrderScreen orderScreen = (OrderScreen) stops.get(i);
                // Null stops are skipped but still use up their index, so labels follow the
                // position in the source list.
                if (orderScreen != null) {
                    // Index 0 is always the pickup, even when it is the only stop. The index equal
                    // to getStopCount minus one is the final dropoff, and the rest are middle
                    // dropoffs. Example: three stops give PICKUP, MIDDLE, FINAL; two give PICKUP,
                    // FINAL.
                    LabeledMarker marker = new LabeledMarker(i == 0 ? "PICKUP_LOCATION" : i == routeStops.getStopCount() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION", orderScreen);
                    this.pickupMarkers.add(marker);
                    marker.setVisible(true);
                    addOverlay(marker);
                }
            }
        }
    }

    private void superRefresh() {
        super.refresh();
    }
}
