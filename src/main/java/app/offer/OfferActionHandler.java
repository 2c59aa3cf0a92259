/*
 * Callback object for VelroNiaFragment whose kind selects the action. accept reacts to stream
 * values by updating the owner's map, markers and route estimates and by sending view commands.
 * apply_2 builds follow-up streams. Both read and write the owner's fields directly, such as
 * lastLocation, offerMarker and cachedFlag, so the order in which values arrive matters: kind 3
 * fits the map around lastLocation only after kind 9 has set it. apply_2 kinds 1 and 11 create
 * further handlers of kinds 2 and 13, chaining work through this same class.
 */
package app.offer;

import a70.m;
import a70.o_2;

import api.HintState;
import api.OrderSource;

import db.OfferDao;

import app.dispatch9.MultiTypeHandler;

import app.order3.DispatchingListener;

import errors.ErrorClassifier;

import events.HomeHintPayload;
import app.ui.events.OfferEventType;
import events.OfferEventKind;
import app.ui.events.OrderCostEvent;

import geo.LocationMath;
import geo.OfferPair;

import go.RouteResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.ui.listeners.LabeledMarker;
import app.geo.GeoLocation;
import util.Locations;

import com.google.android.gms.maps.model.LatLng;
import model.GeoPoint;
import model.LocationLabel;
import geo.Place;
import geo.Pickup;

import app.offers.VelroNia;
import app.orders.OrderModel;

import app.pipeline.RequestPipeline;

import velronia.push.VelroNiaPushHandler;
import velronia.push.RuntimeCallbacks;

import queries.DaoQuery;

import app.ride.RouteScreen;

import z60.d0_2;

public final class OfferActionHandler implements p60.f_2, p60.h_2 {
    public final int kind;
    /**
     * The fragment whose state every branch reads or changes.
     */
    public final VelroNiaFragment owner;

    public OfferActionHandler(VelroNiaFragment velroNiaFragment, int i) {
        this.kind = i;
        this.owner = velroNiaFragment;
    }

    @Override
    public void accept(Object obj) {
        boolean outside = false;
        switch (this.kind) {
            case 0:
                this.owner.sendEtaSetup((Long) obj);
                return;
            case 2:
                // Declines each active offer that is not pending, calling setThrottle for its id
                // first. The owner then closes even if nothing was declined.
                for (VelroNia offerOrder : (Collection<VelroNia>) obj) {
                    if (offerOrder.isActive() && !offerOrder.pending) {
                        VelroNiaPushHandler.setThrottle(offerOrder.getOfferId(), false, 3);
                        this.owner.offerRepository.declineOffer(offerOrder);
                    }
                }
                this.owner.close();
                return;
            case 3:
                // Draws the estimation route. When a last location is known, the camera fits the
                // route points plus that location, built in a new list so the response's points
                // are left unchanged.
                RouteResponse response = (RouteResponse) obj;
                RouteScreen routeScreen = this.owner.mapController;
                routeScreen.showRoute(routeScreen.estimationRoute, response.getPoints());
                if (this.owner.lastLocation != null) {
                    ArrayList points = response.getPoints();
                    LatLng latLng = this.owner.lastLocation;
                    ArrayList arrayList = new ArrayList(points);
                    arrayList.add(latLng);
                    routeScreen.fitBounds(LocationMath.boundsOf(arrayList), true, false, true);
                    return;
                }
                return;
            case 4:
                // Only errors the classifier does not mark as expected are logged; expected ones
                // are dropped.
                Throwable error = (Throwable) obj;
                if (!ErrorClassifier.isExpected(error)) {
                    this.owner.logger.error("Error on getEstimationTripRouteORx.", error);
                    return;
                }
                return;
            case 5:
                OrderModel baseOrder = this.owner.order;
                GeoPoint location = Locations.toPoint((GeoLocation) obj, null);
                this.owner.estimationLocation = location;
                RouteScreen routeScreen2 = this.owner.mapController;
                // The map keeps its own copy of the location, or null.
                routeScreen2.currentOrder = location != null ? location.copy() : null;
                if (routeScreen2.isRouteChanged) {
                    LabeledMarker routeMarker = routeScreen2.routeMarker;
                    routeMarker.setLocation(routeScreen2.currentOrder);
                    routeMarker.setVisible(routeScreen2.currentOrder != null);
                }
                // The first non-null location makes the route visible and moves the camera with
                // first argument false; later locations move it with true.
                if (!routeScreen2.isRouteVisible) {
                    if (routeScreen2.currentOrder != null) {
                        routeScreen2.isRouteVisible = true;
                        routeScreen2.updateCamera(false, true);
                    }
                } else {
                    routeScreen2.updateCamera(true, true);
                }
                GeoPoint location2 = this.owner.offerMarker;
                // The marker moves and the pickup pair is published only when there is no marker
                // yet or the new location is more than 250 away by distanceBetween. For example, a
                // marker at distance 100 stays put. A null location never replaces an existing
                // marker and publishes nothing.
                if (location2 == null || (location != null && LocationMath.distanceBetween(location2, location) > 250.0f)) {
                    this.owner.offerMarker = location;
                    if (location != null) {
                        m70.b_2 stateSubject = this.owner.stateSubject;
                        Pickup pickup = ((VelroNia) baseOrder).getPickup();
                        LocationLabel label;
                        // Without a pickup the published pair carries a null label.
                        if (pickup == null) {
                            label = null;
                        } else {
                            GeoPoint pickupLocation = pickup.location;
                            Place place = pickup.place;
                            String placeId = place != null ? place.placeId : null;
                            LatLng pickupLatLng = LocationMath.toLatLng(pickupLocation);
                            label = new LocationLabel(pickupLatLng, placeId);
                        }
                        stateSubject.onNext(new OfferPair(location, label));
                    }
                }
                // Computed once per owner: the first location decides whether the offer lies
                // outside, by comparing its pickup distance against the working radius that
                // owner.startTimeMillis holds.
                if (this.owner.cachedFlag == null) {
                    VelroNiaFragment velroNiaFragment = this.owner;
                    Pickup snapshot = ((VelroNia) baseOrder).getPickup();
                    if (LocationMath.distanceBetween(snapshot != null ? snapshot.location : null, location) > this.owner.startTimeMillis) {
                        outside = true;
                    }
                    velroNiaFragment.cachedFlag = Boolean.valueOf(outside);
                    this.owner.sendCommand(OfferEventType.CUSTOM, new OrderCostEvent(OfferEventKind.SET_OFFER_OUTSIDE_WORKING_RADIUS, this.owner.cachedFlag));
                    return;
                }
                return;
            case 6:
                // Adds the CURRENT_DROPOFF_LOCATION marker; a null snapshot adds it with a null
                // location.
                Pickup dropoffSnapshot = (Pickup) obj;
                RouteScreen markerHost = this.owner.mapController;
                GeoPoint dropoff = dropoffSnapshot != null ? dropoffSnapshot.location : null;
                markerHost.addMarker(new LabeledMarker("CURRENT_DROPOFF_LOCATION", dropoff));
                return;
            case 7:
                Boolean bool = (Boolean) obj;
                // The emitted value is ignored. Any emission closes the screen unless retryPending
                // is set.
                if (!this.owner.retryPending) {
                    this.owner.close();
                    return;
                }
                return;
            case 8:
                // The offline button's visibility is the negation of the value, so false shows it.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.owner.sendCommand(OfferEventType.CUSTOM, new OrderCostEvent(OfferEventKind.UPDATE_OFFLINE_BUTTON_VISIBILITY, Boolean.valueOf(!booleanValue)));
                return;
            case 9:
                // Stores lastLocation for case 3's bounds fitting and moves the current-location
                // marker.
                GeoPoint location3 = (GeoPoint) obj;
                this.owner.lastLocation = new LatLng(location3.latitude, location3.longitude);
                RouteScreen routeScreen3 = this.owner.mapController;
                LabeledMarker markerGroup = routeScreen3.currentLocationMarker;
                markerGroup.updateLocation(location3);
                routeScreen3.addMarker(markerGroup);
                return;
            case 10:
                HintState hintState = (HintState) obj;
                // The operator header is shown only when the offer was not created by the server
                // and the hint says an operator assigned it. Otherwise the home hint is shown with
                // shownCount plus one, so 2 becomes 3. shownCount must be non-null to unbox.
                if (((VelroNia) this.owner.order).creationType() != OrderSource.CREATED_BY_SERVER && hintState.assignedByOperator) {
                    this.owner.sendCommand(OfferEventType.CUSTOM, new OrderCostEvent(OfferEventKind.SHOW_ASSIGNED_BY_OPERATOR_HEADER, Boolean.TRUE));
                    return;
                } else {
                    this.owner.sendCommand(OfferEventType.CUSTOM, new OrderCostEvent(OfferEventKind.SHOW_DRIVE_ME_HOME_HINT, new HomeHintPayload(hintState.hintCount, Integer.valueOf(hintState.shownCount.intValue() + 1), hintState.assignedByOperator)));
                    return;
                }
            default:
                // Draws the offer route. Duration and distance are copied onto the order only when
                // the distance is present and either the duration is fixed or the route has a
                // duration; a fixed duration is kept. Each listener presenter then rebinds and
                // refreshes its estimate, and the owner refreshes again whether or not the order
                // changed.
                OfferPair offerPair = (OfferPair) obj;
                RouteResponse response2 = (RouteResponse) offerPair.first;
                RouteScreen routeScreen4 = this.owner.mapController;
                routeScreen4.showRoute(routeScreen4.offerRoute, response2.getPoints());
                VelroNia offerOrder3 = (VelroNia) this.owner.order;
                GeoPoint location4 = (GeoPoint) offerPair.second;
                Long duration = response2.duration;
                Long distance = response2.distance;
                if (distance != null) {
                    if (offerOrder3.durationFixed || duration != null) {
                        if (!offerOrder3.durationFixed) {
                            offerOrder3.duration = duration;
                        }
                        offerOrder3.distance = distance;
                        offerOrder3.routeOrigin = location4;
                        Iterator it = offerOrder3.listeners.iterator();
                        while (it.hasNext()) {
                            VelroNiaFragment velroNiaFragment2 = ((PresenterHolder) it.next()).presenter;
                            velroNiaFragment2.bindOfferView();
                            velroNiaFragment2.sendEstimationInfo(offerOrder3);
                            velroNiaFragment2.updateEtaText();
                        }
                    }
                }
                this.owner.sendEstimationInfo(offerOrder3);
                this.owner.updateEtaText();
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        int i = this.kind;
        // Kind 1: an empty Optional runs DAO query mode 8 and passes the result to a kind-2
        // handler and RuntimeCallbacks 28. A present value gives the v60.h_2.a completable
        // instead.
        if (i == 1) {
            m60.a_2 completable;
            if (!((Optional) obj).isPresent()) {
                VelroNiaFragment velroNiaFragment = this.owner;
                OfferDao dao = velroNiaFragment.offerRepository.state.dao;
                DaoQuery query = new DaoQuery(dao, 8);
                m60.t_2 loaded = app.payment3.q_2.f(new a70.e_2(query, 0));
                OfferActionHandler handler = new OfferActionHandler(velroNiaFragment, 2);
                m60.t_2 handled = app.payment3.q_2.f(new a70.k_2(loaded, handler, 2));
                RuntimeCallbacks runtimeCallbacks = new RuntimeCallbacks(28);
                completable = app.payment3.q_2.b(new o_2(0, handled, runtimeCallbacks));
            } else {
                completable = app.payment3.q_2.b(v60.h_2.a);
            }
            return completable;
        } else if (i != 11) {
            List list = (List) obj;
            VelroNiaFragment velroNiaFragment2 = this.owner;
            return new RequestPipeline(velroNiaFragment2.pipelineConfig.scheduler, m60.m.q(list), m60.m.q(((VelroNia) velroNiaFragment2.order).getRoutePoints()));
        } else {
            // Kind 11 chains the owner's last route, a DispatchingListener built from the pair's
            // location and label, a kind-13 handler and MultiTypeHandler 29 over the same
            // location.
            OfferPair offerPair = (OfferPair) obj;
            GeoPoint location = (GeoPoint) offerPair.first;
            LocationLabel locationLabel = (LocationLabel) offerPair.second;
            VelroNiaFragment velroNiaFragment3 = this.owner;
            m60.h_2 lastRoute = velroNiaFragment3.offerRouter.lastRoute();
            RuntimeCallbacks runtimeCallbacks1 = new RuntimeCallbacks(25);
            m60.t_2 routeSingle = app.payment3.q_2.d(new x60.p_2(lastRoute, runtimeCallbacks1, 1)).c(Optional.empty());
            DispatchingListener dispatchingListener = new DispatchingListener(velroNiaFragment3, location, locationLabel);
            m60.t_2 dispatched = app.payment3.q_2.f(new m(routeSingle, dispatchingListener, 1));
            OfferActionHandler handler2 = new OfferActionHandler(velroNiaFragment3, 13);
            m60.t_2 handledRoute = app.payment3.q_2.f(new m(dispatched, handler2, 1));
            RuntimeCallbacks runtimeCallbacks2 = new RuntimeCallbacks(24);
            m60.m observable = app.payment3.q_2.e(new a70.q_2(4, handledRoute, runtimeCallbacks2));
            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(location, 29);
            return app.payment3.q_2.e(new d0_2(observable, multiTypeHandler, 3));
        }
    }
}
