package app.offers;

import api.OrderSource;
import app.api.ActiveTrip;
import app.api.ItemRecord;
import app.api.OfferEvent;
import app.api.Transfer;
import app.model.Destination;
import app.offer.PresenterHolder;
import geo.Pickup;
import java.util.ArrayList;
import model.OfferModel;
import order.OrderState;

/**
 * An offer as the driver sees it: what the server sent (id, item, pickup, times, estimates) and
 * what has happened to it since (accepted, cancelled, the decision, a pending transfer). Each
 * change is emitted on changes and handed to the presenters in listeners.
 */
public class VelroNia extends OfferModel implements OrderState, stops.RouteStops, events.OrderEvent {

    public final boolean preorder;
    public final OrderSource source;
    public final ItemRecord item;
    public final Pickup pickup;
    /** The pickup points (GeoPoint), in order. */
    public final ArrayList pickupPoints;
    public final Long receivedAt;
    public final Long expiresAt;
    public final Long estimatedDistance;

    /** The presenters showing this offer; each is told of every change. */
    public final ArrayList<PresenterHolder> listeners = new ArrayList<>();
    public boolean accepted;
    public boolean cancelled;
    /** Set while a screen holds the offer, so a second one does not take it too. */
    public boolean locked;
    /** How the offer ended for this driver; null while it is still open. */
    public OfferEvent decision;
    /** The link that came with the offer, or null. */
    public String url;
    /** False until the offer may be opened; a link waits in pendingOpen meanwhile. */
    public boolean readyToOpen;
    public Runnable pendingOpen;
    public Transfer pendingTransfer;
    public ActiveTrip trip;
    public boolean restricted;
    /**
     * The way to the pickup: its duration (seconds) and distance, the server's estimate until a
     * route is drawn (OfferActionHandler), and where that route started.
     */
    public Long duration;
    public Long distance;
    public model.GeoPoint routeOrigin;
    /** Set when the server fixed the duration: a drawn route then leaves it as it is. */
    public boolean durationFixed;

    public VelroNia(Destination destination, boolean preorder, OrderSource source, ItemRecord item, Pickup pickup,
            ArrayList pickupPoints, Long receivedAt, Long expiresAt, Long arriveTime, Long estimatedTime, Long estimatedDistance) {
        super(m70.b_2.E(), destination, preorder, arriveTime, estimatedTime);
        this.preorder = preorder;
        this.source = source;
        this.item = item;
        this.pickup = pickup;
        this.pickupPoints = pickupPoints;
        this.receivedAt = receivedAt;
        this.expiresAt = expiresAt;
        this.estimatedDistance = estimatedDistance;
        this.duration = estimatedTime;
        this.distance = estimatedDistance;
    }

    /** Emits the offer on changes and tells every presenter in listeners. */
    public void notifyChanged() {
        ((m70.b_2) changes).onNext(this);
        for (PresenterHolder holder : new ArrayList<>(listeners)) {
            holder.presenter.onOfferChanged(this);
        }
        Runnable pending = pendingOpen;
        if (readyToOpen && pending != null) {
            pendingOpen = null;
            pending.run();
        }
    }

    @Override
    public boolean isPreorder() {
        return preorder;
    }

    public OrderSource creationType() {
        return source;
    }

    @Override
    public ItemRecord getItem() {
        return item;
    }

    public Pickup getPickup() {
        return pickup;
    }

    @Override
    public ArrayList getPickupPoints() {
        return pickupPoints;
    }

    /**
     * The stamp the offer's route requests go out with (RequestPipeline pairs it with the route
     * points as a ListSnapshot). // guess: the moment the offer was received.
     */
    public Long getRoutePoints() {
        return receivedAt;
    }

    /** The route's stops on the map: the pickup points, in order. */
    @Override
    public java.util.List getStops() {
        ArrayList<model.OrderScreen> stops = new ArrayList<>();
        for (Object each : pickupPoints) {
            model.GeoPoint point = (model.GeoPoint) each;
            model.OrderScreen stop = new model.OrderScreen();
            stop.latitude = point.latitude;
            stop.longitude = point.longitude;
            stops.add(stop);
        }
        return stops;
    }

    @Override
    public int getStopCount() {
        return pickupPoints.size();
    }

    public Long getReceivedAt() {
        return receivedAt;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public Long getEstimatedDistance() {
        return distance;
    }

    /** The duration of the way to the pickup (seconds): the drawn route's once there is one. */
    @Override
    public Long getEstimatedTime() {
        return duration;
    }

    @Override
    public Long getDistance() {
        return distance;
    }

    /** The pickup: its address is what the offer screens show. */
    @Override
    public Object getAddressKey() {
        return pickup;
    }

    /** The driver put the offer away unanswered: it ends as rejected and can no longer be taken. */
    public void dismiss() {
        decision = OfferEvent.DRIVER_REJECTED;
        notifyChanged();
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }

    /** True while the driver can still take the offer at now (millis, server time). */
    public boolean isAcceptable(long now) {
        return !accepted && !cancelled && decision == null && (expiresAt == null || now < expiresAt);
    }

    /** The offer's id, as the offer pushes know it (the tag and the orderId data of its push). */
    @Override
    public Destination getOrderId() {
        return destination;
    }

    /** Still waiting for the driver's answer: none given, none on its way, not cancelled. */
    @Override
    public boolean isPending() {
        return !accepted && !cancelled && decision == null && !pending;
    }

    @Override
    public boolean isValidAt(long now) {
        return expiresAt == null || now < expiresAt;
    }

    /** Answered (other than taken) or cancelled: it can no longer be taken. */
    @Override
    public boolean isClosed() {
        return cancelled || decision != null;
    }

    /** The tag its push notification was posted with: the offer's id. */
    public String notificationId() {
        return destination.value;
    }

    public android.net.Uri link() {
        return url == null ? null : android.net.Uri.parse(url);
    }

    /** The trip the driver is on when the offer comes, or null. */
    public ActiveTrip activeTrip() {
        return trip;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /** When a pre-order is booked for (millis); null for an offer to take now. */
    public Long scheduledAt;

    /** Whether the order has the in-app chat with its customer, as the offer said. */
    public boolean chatEnabled;

    /** The trip's length (metres) as the server estimates it, or null. */
    @Override
    public Long distance() {
        return estimatedDistance;
    }

    /** The trip's duration is not sent with the offer. */
    @Override
    public Long duration() {
        return null;
    }

    /** When the driver should start: the time the pre-order is booked for. */
    @Override
    public long startTime() {
        return scheduledAt();
    }

    @Override
    public long scheduledAt() {
        return scheduledAt != null ? scheduledAt : 0L;
    }

    @Override
    public app.geo.Waypoint pickup() {
        return waypoint(0, item != null ? item.title : null);
    }

    @Override
    public app.geo.Waypoint dropOff() {
        return pickupPoints.size() < 2 ? null : waypoint(pickupPoints.size() - 1, item != null ? item.subtitle : null);
    }

    @Override
    public int stopCount() {
        return pickupPoints.size();
    }

    /** The route point at index with its address. */
    private app.geo.Waypoint waypoint(int index, String address) {
        model.GeoPoint point = (model.GeoPoint) pickupPoints.get(index);
        return new app.geo.Waypoint(new app.geo.GeoLocation(point.latitude, point.longitude, 0f, 0f),
                new app.geo.RouteStop(address, null, null));
    }
}
