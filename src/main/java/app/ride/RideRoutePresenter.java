/*
 * Keeps the ride map's markers and route in step with an order and tells the base presenter which
 * points to frame. The update methods move the passenger marker, replace the route points, track
 * the next pickup and rebuild the stop markers, and each adds new markers through addLayer.
 * getRouteMarkers collects points by status, and addOrderRoute appends the current waypoint's
 * area. The order field is shared state read by rebuildMarkers, addOrderRoute and
 * computeRouteMode.
 */
package app.ride;

import app.api.OrderStatus;
import app.api.RouteTable;

import app.ui.listeners.LocationMarker;
import app.ui.listeners.Marker;
import app.ui.listeners.MarkerLayer;
import app.ui.listeners.MapRoutePresenter;
import app.ui.listeners.RouteMarker;

import app.logging.PermissionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import app.order3.OrderStateListener;

import app.geo.Destination;
import app.geo.RouteStop;
import app.geo.GeoLocation;
import app.geo.LocationPoint;
import app.geo.WaypointImageView;
import app.geo.Waypoint;

import app.camera3.StringFormatter;

import app.money.RouteMarkers;

import app.format.CardFormatter;

import app.order3.DriverOnTheWayController;

import app.orders.Order;

import app.factory.ScreenContext;
import app.callbacks.ScreenCallbacks;

import app.booking.BookingStatuses;

import driver.bubble.OfferPostAction;

import app.maps.RouteLine;

import app.money.StringTrimmer;

public final class RideRoutePresenter extends MapRoutePresenter {
   public final LocationMarker passengerMarker;
   public final Marker markers;
   public final RouteMarker orderRouteMarker;
   /**
    * Holds the stop markers created by rebuildMarkers; each rebuild removes them all from the map
    * before the list is cleared and refilled.
    */
   public final ArrayList pickupMarkers;
   public Order order;
   /**
    * Null until updateNextPickup first sees a pickup, and reset to null when it is given no order.
    */
   public Marker nextPickupMarker;
   public GeoLocation driverLocation;
   public OrderStateListener routeInfo;

   public RideRoutePresenter(Order order, ScreenContext context, ScreenCallbacks callbacks, Destination destination, PermissionManager permissionManager, OfferPostAction offerPostAction, OrderStateListener listener) {
      super(context, callbacks, destination, listener);
      this.passengerMarker = new LocationMarker("PASSENGER_LOCATION");
      this.markers = new Marker();
      this.orderRouteMarker = new RouteMarker("ORDER_ROUTE");
      this.pickupMarkers = new ArrayList();
      this.order = order;
      // Only these two markers are layers at creation; stop and next-pickup markers are added
      // later by their update methods.
      MarkerLayer[] layers = new MarkerLayer[]{this.passengerMarker, this.orderRouteMarker};

      for(int i = 0; i < layers.length; ++i) {
         this.addLayer(layers[i]);
      }

      this.permissionManager = permissionManager;
      this.offerPostAction = offerPostAction;
      this.setRouteMode(3);
   }

   public static void updateRouteState(final RideRoutePresenter presenter) {
      // Status ordinal 0 or 1 takes the mode computed from the order, 2 forces mode 2, and any
      // other value keeps the current mode. The load is scheduled in every case.
      int state = StringFormatter.ordinal(presenter.status);
      if (state == 0 || state == 1) {
         presenter.setRouteMode(presenter.computeRouteMode());
      } else if (state == 2) {
         presenter.setRouteMode(2);
      }

      // Goes through scheduleLoadInSuper because a static method cannot call super. This runs the
      // base scheduleLoad, not the override that schedules a RideRouteTask.
      presenter.scheduleLoadInSuper();
   }

   public final void updateDriverLocation(GeoLocation location) {
      float bearing;
      // A null location clears the marker: bearing and accuracy become 0, the position becomes
      // null and the marker is hidden.
      if (location != null) {
         bearing = location.bearing;
      } else {
         bearing = 0.0F;
      }

      LocationMarker marker = this.passengerMarker;
      marker.setBearing(bearing);
      float accuracy;
      if (location != null) {
         accuracy = location.accuracy;
      } else {
         accuracy = 0.0F;
      }

      marker.setAccuracy(accuracy);
      marker.setPosition(location);
      marker.setVisible(location != null);
   }

   /**
    * Visibility follows whether the route still has points after setPoints. route.visible changes
    * even when routeLine is null; the line is toggled only when its own drawn flag
    * (metricsComputed) differs.
    */
   public final void updateOrderRoute(ArrayList points) {
      RouteMarker route = this.orderRouteMarker;
      route.setPoints(points);
      boolean empty = route.points.isEmpty();
      boolean visible = !empty;
      if (route.visible != visible) {
         route.visible = visible;
         RouteLine line = route.routeLine;
         if (line != null && line.metricsComputed != visible) {
            line.metricsComputed = visible;
            if (!empty) {
               // The return keeps a drawn line from falling through to removePolyline().
               line.drawRoute();
               return;
            }

            line.removePolyline();
         }
      }
   }

   public final void updateNextPickup(Order nextOrder) {
      // With no order, the marker is removed from the map and the field is cleared, so a later
      // pickup creates a new marker. An order whose next pickup is null leaves any existing marker
      // where it was.
      if (nextOrder == null) {
         Marker marker = this.nextPickupMarker;
         if (marker != null) {
            marker.remove();
            this.nextPickupMarker = null;
         }

      } else {
         Waypoint pickup = nextOrder.getNextPickup();
         if (pickup != null) {
            Marker marker = this.nextPickupMarker;
            // The marker is created and registered as a layer once, and is only repositioned on
            // later calls.
            if (marker == null) {
               this.nextPickupMarker = new Marker("NEXT_PICKUP_LOCATION", pickup.location);
               this.addLayer(this.nextPickupMarker);
            } else {
               marker.setPosition(pickup.location);
            }

         }
      }
   }

   public final void rebuildMarkers() {
      ArrayList stopMarkers = this.pickupMarkers;
      // Every old stop marker gets remove() before the list is cleared, since the list is the only
      // reference this class keeps to them.
      for (Marker marker : (ArrayList<Marker>) stopMarkers) {
         marker.remove();
      }

      stopMarkers.clear();
      ArrayList stops = this.order.getStopLocations();
      if (stops != null) {
         OrderStatus started = OrderStatus.STARTED;
         // Once the trip has started only the pickup stop is shown.
         int count = this.order.getStatus().equals(started) ? 1 : stops.size();

         for(int i = 0; i < count; ++i) {
            GeoLocation stop = (GeoLocation)stops.get(i);
            // Null stops are skipped but still use up their index, so the types of the later stops
            // do not shift.
            if (stop != null) {
               Order current = this.order;
               boolean isCurrent;
               if (i == current.currentStopIndex) {
                  isCurrent = true;
               } else {
                  isCurrent = false;
               }

               String type;
               // Example, not started, getStopCount() 3, currentStopIndex 1: index 0 gives
               // PICKUP_LOCATION, 1 gives MIDDLE_DROPOFF_CURRENT_LOCATION and 2 gives
               // FINAL_DROPOFF_LOCATION. MarkerTypeMapper maps these to 1, 2 and 3.
               // PICKUP_CURRENT_LOCATION needs index 0 to be current while the status is STARTED.
               if (i == 0) {
                  boolean isStarted = current.getStatus() == started;
                  if (isCurrent && isStarted) {
                     type = "PICKUP_CURRENT_LOCATION";
                  } else {
                     type = "PICKUP_LOCATION";
                  }
               } else if (i == current.getStopCount() - 1) {
                  if (isCurrent) {
                     type = "FINAL_DROPOFF_CURRENT_LOCATION";
                  } else {
                     type = "FINAL_DROPOFF_LOCATION";
                  }
               } else {
                  if (isCurrent) {
                     type = "MIDDLE_DROPOFF_CURRENT_LOCATION";
                  } else {
                     type = "MIDDLE_DROPOFF_LOCATION";
                  }
               }

               Marker marker = new LocationMarker(type, stop);
               stopMarkers.add(marker);
               marker.setVisible(true);
               this.addLayer(marker);
            }
         }

      }
   }

   @Override
   public final MarkerTypeMapper createMarkerConsumer() {
      return new MarkerTypeMapper();
   }

   @Override
   public final Collection getRouteMarkers() {
      // Ordinal 1 frames only the driver location. Ordinal 2 frames the order route points, then
      // the current waypoint area, then the driver location. Every other ordinal gives an empty
      // list.
      int status = this.status;
      LinkedList points = new LinkedList();
      int state = StringFormatter.ordinal(status);
      if (state != 1) {
         if (state != 2) {
            return points;
         }

         points.addAll(this.orderRouteMarker.points);
         this.addOrderRoute(points);
      }

      GeoLocation location = this.driverLocation;
      if (location != null) {
         points.add(RouteMarkers.toPoint(location));
      }

      return points;
   }

   @Override
   public final void refreshAll() {
      this.refresh(true, true);
   }

   @Override
   public final void scheduleLoad() {
      this.schedule(new RideRouteTask(this, 1));
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      OrderStateListener listener = this.routeInfo;
      if (listener != null) {
         DriverOnTheWayController controller = listener.owner;
         // Acts only when the view becomes visible while routeInfo is set and its controller shows
         // order details; it then turns range highlighting off. Hiding the view changes nothing.
         if (visible && controller.getShowOrderDetails()) {
            controller.setRangesHighlighted(false);
         }
      }
   }

   @Override
   public final int getRouteMode() {
      // Recomputed from the order on every call, so it can differ from the mode last passed to
      // setRouteMode.
      return this.computeRouteMode();
   }

   public final void addOrderRoute(LinkedList points) {
      RouteTable table = this.order.getRouteTable();
      Waypoint waypoint = null;
      if (table != null) {
         // With no route table, or no waypoint for the route key, nothing is appended.
         waypoint = (Waypoint)table.waypoints.get(this.order.getRouteKey());
      }

      if (waypoint != null) {
         CardFormatter formatter = RouteMarkers.cardFormatter;
         ArrayList routePoints = new ArrayList();
         RouteStop stop = waypoint.stop;
         if (stop != null) {
            WaypointImageView stopBounds = stop.bounds;
            WaypointImageView bounds = null;
            // The area comes from the stop's own bounds if it has them. Otherwise, and only when
            // the address is null or blank after trimming, boundsAround builds a box with 400.0 on
            // both axes around the stop point, or around the waypoint location when there is no
            // point. A non-blank address without bounds adds no corners.
            if (stopBounds != null) {
               bounds = stopBounds;
            } else if (StringTrimmer.trimToNull(stop.address) == null) {
               LocationPoint point = waypoint.stop.point;
               if (point == null) {
                  point = RouteMarkers.toPoint(waypoint.location);
               }

               bounds = RouteMarkers.boundsAround(point, 400.0D, 400.0D);
            }

            if (bounds != null) {
               // Corners are added northeast then southwest, followed by the waypoint location,
               // all after any points already in the list.
               routePoints.add(RouteMarkers.northEast(bounds));
               routePoints.add(RouteMarkers.southWest(bounds));
            }
         }

         GeoLocation location = waypoint.location;
         if (location != null) {
            routePoints.add(RouteMarkers.toPoint(location));
         }

         points.addAll(routePoints);
      }
   }

   public final int computeRouteMode() {
      OrderStatus status = this.order.getStatus();
      // Mode 2 applies only to a transferring status whose current waypoint, or that waypoint's
      // location, is missing; every other case gives 3.
      if (BookingStatuses.TRANSFERRING_STATES.contains(status)) {
         Waypoint waypoint = this.order.getCurrentWaypoint();
         GeoLocation location;
         if (waypoint == null) {
            location = null;
         } else {
            location = waypoint.location;
         }

         if (location == null) {
            return 2;
         }
      }

      return 3;
   }

   private void scheduleLoadInSuper() {
      super.scheduleLoad();
   }
}
