package app.orders;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.api.OrderAssignment;
import app.api.OrderDisposal;
import app.api.OrderStatus;
import app.api.PriceInfo;
import app.api.RouteTable;
import app.geo.GeoLocation;
import app.geo.Waypoint;
import app.model.Destination;

/**
 * An order given to the driver: its id and info, the trip (customer, driver's position), its
 * status, its stops and route, and the prices the server set for its statuses. Stops and their
 * waypoints are indexed from 0 (the pickup) to the final drop-off.
 */
public class Order implements Entry, OrderModel, TrackedOrder {

    /** The order's reference on the server. */
    public static final class Ref {
        public final Destination destination;
        /** The same id, under the name the trackers read. */
        public final Destination id;

        public Ref(Destination destination) {
            this.destination = destination;
            this.id = destination;
        }
    }

    /** What the driver is told about the order. */
    public static final class Info {
        public final Destination orderId;
        /** The same id, under the name the order details screen reads. */
        public final Destination id;
        public GeoLocation pickupPoint;
        public boolean chatEnabled;
        public final Details details = new Details();
        public final Tariff tariff = new Tariff();

        public Info(Destination orderId) {
            this.orderId = orderId;
            this.id = orderId;
        }
    }

    public static final class Tariff {
        /** Whether the customer's fee may be shown to the driver. */
        public boolean customerFeeVisible;
    }

    /** How the driver may reach the customer: a call, b SMS, c the in-app chat; d the number. */
    public static final class Contact {
        public boolean a;
        public boolean b;
        public boolean c;
        public Object d;
    }

    public static final class Details {
        /** A partner integration page of the order, or null. */
        public Integration customIntegration;
        /** The customer's rating, or null when the customer has none yet. */
        public Double rating;
        /** Who acts on the order besides the customer (a third party booking it); may be null. */
        public java.util.ArrayList<entities.OrderAgent> agents;
    }

    public static final class Integration {
        public String url;
    }

    public static final class Customer {
        public String name;
        public String phone;
    }

    /** The order's settings as the order screens read them. */
    public static final class Config {
        public final PaymentConfig payment = new PaymentConfig();
    }

    public static final class PaymentConfig {
        /** Whether the order is paid through the app: the fare and its note are then shown. */
        public boolean enabled;
    }

    /** The latest position report of the trip. */
    public static final class Update {
        public GeoLocation location;
    }

    /** The trip of the order: its customer, the assignment and the latest update. */
    public static final class Trip {
        public final Destination destination;
        public Customer customer;
        public OrderAssignment assignment;
        public Update update;

        public Trip(Destination destination) {
            this.destination = destination;
        }

        public Customer customer() {
            return customer;
        }
    }

    /** The route of the order; changes tells that it was drawn anew. */
    public static final class RouteState {
        public final m70.b_2<Object> changes = m70.b_2.E();

        /** The route changes, together with the trigger's items when withTrigger is set. */
        public m60.m observeChanges(m60.m trigger, boolean withTrigger) {
            return withTrigger ? m60.m.s(trigger, changes) : changes;
        }
    }

    private final Ref ref;
    private final Info info;
    private final Trip trip;
    public final RouteState route = new RouteState();
    public final ArrayList<GeoLocation> stops = new ArrayList<>();
    /** The waypoints of the route, by stop index. */
    public final Map<Integer, Waypoint> waypoints = new HashMap<>();
    public final Map<OrderStatus, PriceInfo> prices = new EnumMap<>(OrderStatus.class);
    public OrderStatus status;
    public RouteTable routeTable;
    public OrderGroup group;
    /** The server's payload of the order (an OrderPayload). */
    public Object payload;
    /** Set when the server took the order away from the driver. */
    public OrderDisposal disposal;
    /** The settlement of the order's payment, or null while there is none. */
    public app.api.Settlement settlement;
    /** Set when the driver has hidden the order from the lists. */
    public boolean hidden;
    public int currentStopIndex;
    public int nextPointIndex;
    /** When the order entered each status it went through (millis). */
    public final Map<OrderStatus, Long> statusTimes = new EnumMap<>(OrderStatus.class);
    /** Set once the order's details have come. */
    public boolean ready;
    public Object pendingAction;
    /** The fee the driver pays for the order, or null. */
    public app.model.Money driverFee;
    /** What the order costs, or null. */
    public app.model.Money cost;
    public final Contact contact = new Contact();
    /** The item the order is for (its labels and cancel policy), or null. */
    public app.api.ItemRecord item;
    /** The fee the driver is charged for cancelling the order, or null when it is free. */
    public trip.CancellationFee cancellationFee;
    /** Set while a surge price applies to the order. */
    public boolean surge;
    /** The customer's notes on the vehicle, or null. */
    public String vehicleNotes;
    /** How the order is paid: payment.enabled when it is paid through the app. */
    public final Config config = new Config();
    /** The order's payment part (fare and note), or null. */
    public orderdata.OrderExtras extras;
    /** When the booked order is to be served (millis). */
    public long scheduledTime;
    /** The estimated distance of the way to the pickup, or null. */
    public Long estimatedDistance;
    /** The estimated time of the way to the pickup (seconds), or null. */
    public Long estimatedTime;

    public Order(Destination id, OrderStatus status) {
        this.ref = new Ref(id);
        this.info = new Info(id);
        this.trip = new Trip(id);
        this.status = status;
    }

    @Override
    public OrderKind getKind() {
        return OrderKind.ORDER;
    }

    @Override
    public OrderStatus status() {
        return status;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public Info info() {
        return info;
    }

    public Info getInfo() {
        return info;
    }

    public app.model.Money driverFee() {
        return driverFee;
    }

    public app.model.Money cost() {
        return cost;
    }

    public Contact contact() {
        return contact;
    }

    @Override
    public app.api.ItemRecord getItem() {
        return item;
    }

    @Override
    public trip.CancellationFee getCancellationFee() {
        return cancellationFee;
    }

    /** True once the server has confirmed the booked order to the driver. */
    @Override
    public boolean isConfirmed() {
        return status == OrderStatus.SCHEDULED_CONFIRMED;
    }

    @Override
    public boolean hasSurge() {
        return surge;
    }

    /** The pickup point: its address is what the order screens show. */
    @Override
    public Object getAddressKey() {
        return info.pickupPoint;
    }

    @Override
    public String getVehicleNotes() {
        return vehicleNotes;
    }

    public Config getConfig() {
        return config;
    }

    public long getTime() {
        return scheduledTime;
    }

    /** The estimated distance of the way to the pickup (the page shows it as the distance). */
    public Long getPickupTime() {
        return estimatedDistance;
    }

    /** The estimated time of the way to the pickup (the page formats it as a trip time). */
    public Long getDropoffTime() {
        return estimatedTime;
    }

    /** What the driver is told about the order: its partner page, the customer's rating, agents. */
    @Override
    public Details getDetails() {
        return info.details;
    }

    @Override
    public Ref details() {
        return ref;
    }

    public Ref getRoute() {
        return ref;
    }

    public Ref getLocation() {
        return ref;
    }

    public Ref getPayment() {
        return ref;
    }

    public Trip getTrip() {
        return trip;
    }

    /** The driver's assignment to the order (vehicle and position), or null before it comes. */
    public OrderAssignment getAssignment() {
        return trip.assignment;
    }

    public String customerName() {
        return trip.customer != null ? trip.customer.name : null;
    }

    public OrderGroup orderGroup() {
        return group;
    }

    /** The driver's cancellation went through: the order is cancelled by the driver here too. */
    public void cancel() {
        status = OrderStatus.CANCELLED_BY_DRIVER;
    }

    /** Takes the order out of its group (a linked order the driver leaves). */
    public void detach() {
        if (group != null) {
            group.orders.remove(this);
            group = null;
        }
    }

    /** The index of the stop the driver is at or heading to. */
    public int stopIndex() {
        return currentStopIndex;
    }

    public ArrayList<GeoLocation> getStopLocations() {
        return stops;
    }

    public int getStopCount() {
        return stops.size();
    }

    public int stopCount() {
        return stops.size();
    }

    /** When the order entered the status (millis), or 0 when it has not. */
    public long statusTime(OrderStatus status) {
        Long time = statusTimes.get(status);
        return time != null ? time : 0L;
    }

    public long getStatusTime(OrderStatus status) {
        return statusTime(status);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public Object getPendingAction() {
        return pendingAction;
    }

    @Override
    public void setPendingAction(Object action) {
        pendingAction = action;
    }

    public int pointCount() {
        return stops.size();
    }

    public RouteTable getRouteTable() {
        return routeTable;
    }

    /** The key of the current stop's waypoint in the route table. */
    public Object getRouteKey() {
        return currentStopIndex;
    }

    public Waypoint getCurrentWaypoint() {
        return waypoints.get(currentStopIndex);
    }

    public Waypoint getNextPickup() {
        return waypoints.get(nextPointIndex);
    }

    public Waypoint pickup() {
        return waypoints.get(0);
    }

    /** The location of the point at the index, or null. */
    public GeoLocation point(int index) {
        return index >= 0 && index < stops.size() ? stops.get(index) : null;
    }

    /**
     * The price the server set for the status, or null; without withFee the driver's fee is left
     * out.
     */
    public PriceInfo priceFor(OrderStatus status, boolean withFee) {
        PriceInfo price = prices.get(status);
        if (price == null || withFee) {
            return price;
        }
        PriceInfo withoutFee = new PriceInfo();
        withoutFee.price = price.price;
        return withoutFee;
    }
}
