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
public class Order implements Entry, OrderModel, TrackedOrder, jobs.Job, booking.BookingDetails, stops.RouteStops {

    /** The order's reference on the server. */
    public static final class Ref extends api.Route {
        public final Destination destination;
        /** The same id, under the name the trackers read. */
        public final Destination id;

        /** The same id as a number (the rating request's name for it); null when it is no number. */
        public final model.OrderId orderId;

        public Ref(Destination destination) {
            this.destination = destination;
            this.id = destination;
            this.orderId = destination == null || destination.value == null ? null : model.OrderId.parse(destination.value);
        }

        /** What the order costs (null until the server or the payment screen sets it). */
        public app.api.CostInfo info;
        /** How the order is priced and paid. */
        public model.OrderSettings settings;
        /** The fare's breakdown as the payment screen's details list it, or null. */
        public String fareDetails;
        /** Whether the driver must give the customer change for a cash payment. */
        public boolean giveChange;
        /** The order's payments. */
        public final model.PaymentInfo paymentInfo = new model.PaymentInfo();
    }

    /** The receipt of a paid order: the payments it was paid with. */
    public static final class Receipt {
        public final ArrayList<app.api.PaymentItem> payments = new ArrayList<>();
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

        /** The details of the order's payment as the server gave them, or null. */
        public app.api.PaymentDetails paymentDetails;

        public app.api.PaymentDetails paymentDetails() {
            return paymentDetails;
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
        /** The order's item, under the name the order details page reads (record); or null. */
        public app.api.ItemRecord item;
        /** Where the trip was to end (the drop-off asked for), or null. */
        public model.Location dropOff;
        /** The breakdown of the finished order's fare, or null. */
        public api.FareDetails fare;
        /** The units the order's distances are shown in; null for the driver's own. */
        public app.units.MeasurementUnit distanceUnit;
        /** The customer's rating, or null when the customer has none yet. */
        public Double rating;
        /** Who acts on the order besides the customer (a third party booking it); may be null. */
        public java.util.ArrayList<entities.OrderAgent> agents;
        /** The order's item (what is delivered), whose edit state tells if the costs may be edited. */
        public app.api.ItemRecord record;
        /** The order's costs as the server last sent them, or null. */
        public app.api.CostInfo costInfo;
    }

    public static final class Integration {
        public String url;
    }

    public static final class Customer {
        public String name;
        public String phone;

        /** The customer's number and name as the order details page shows them; null with neither. */
        public api.ContactInfo getContact() {
            return phone == null && name == null ? null : new api.ContactInfo(phone, name);
        }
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
    /** What the driver is told about the order (info() gives it too). */
    public final Info info;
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

    /** The order's payment data: its details (the same as details()), fare and coupon. */
    public final model.OrderData data;
    /** The trip's details the payment screen reads. */
    public final model.TripDetails tripDetails = new model.TripDetails();

    public Order(Destination id, OrderStatus status) {
        this.ref = new Ref(id);
        this.data = new model.OrderData(ref);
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

    /** The order's receipt; null until the server sent one. */
    public Receipt receipt;

    public Receipt receipt() {
        return receipt;
    }

    /** The order's reference on the server (its ids). */
    public Ref reference() {
        return ref;
    }

    /** The order's final total, or null while it has no cost info (the payment screen's name). */
    public app.model.Money totalPrice() {
        return finalCost();
    }

    /** The sum of the paid payments, or null (the payment screen's name). */
    public app.model.Money paidPrice() {
        return paidAmount();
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

    /** The route's stops on the map, the pickup first, as the order's map (RouteScreen) marks them. */
    @Override
    public java.util.List getStops() {
        ArrayList<model.OrderScreen> marks = new ArrayList<>();
        for (GeoLocation stop : stops) {
            model.OrderScreen mark = new model.OrderScreen();
            mark.latitude = stop.latitude;
            mark.longitude = stop.longitude;
            marks.add(mark);
        }
        return marks;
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

    /**
     * The record of the order's entering the status, or null when it has not. statusTimes keeps one
     * time per status, the latest, so a search from the latest (latest true) and from the earliest
     * find the same record.
     */
    public api.StatusRecord findStatus(OrderStatus status, boolean latest) {
        Long time = statusTimes.get(status);
        return time != null ? new api.StatusRecord(status, time) : null;
    }

    /** When the order entered its current status, that is when it ended once it is over; or null. */
    public Long getEndTime() {
        return statusTimes.get(status);
    }

    /** True while the order is still the driver's: the server has not taken it away. */
    @Override
    public boolean isActive() {
        return disposal == null;
    }

    /** True unless the driver has hidden the order from the lists. */
    @Override
    public boolean isVisible() {
        return !hidden;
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

    /** The order's status (the payment screen's name for it). */
    public OrderStatus state() {
        return status;
    }

    public model.TripDetails orderDetails() {
        return tripDetails;
    }

    /** The order's payments so far (a new list; empty before any came). */
    public ArrayList<model.Payment> payments() {
        java.util.List<model.Payment> payments = ref.paymentInfo.payments;
        return payments != null ? new ArrayList<>(payments) : new ArrayList<>();
    }

    /** The latest payment, or null. */
    public model.Payment currentPayment() {
        ArrayList<model.Payment> payments = payments();
        return payments.isEmpty() ? null : payments.get(payments.size() - 1);
    }

    /** The sum of the PAID payments, or null when none is paid. */
    public app.model.Money paidAmount() {
        app.model.Money paid = null;
        for (model.Payment payment : payments()) {
            if (payment.status == model.PaymentStatus.PAID) {
                paid = app.money.MoneyMath.add(paid, payment.amount);
            }
        }
        return paid;
    }

    /** The order's final total, or null while it has no cost info. */
    public app.model.Money finalCost() {
        return ref.info != null ? ref.info.total : null;
    }

    /** What the order's payments add up to, as the payment screen's details show it. */
    public model.PaymentInfo paymentSummary() {
        return ref.paymentInfo;
    }

    /**
     * The cost info of an order that has none yet: the fixed price, or the base cost in the
     * currency when a tariff prices it; the total is that cost.
     */
    public app.api.CostInfo createOrderInfo(model.OrderSettings settings, model.Fare tariff, app.model.Currency currency) {
        app.api.CostInfo info = new app.api.CostInfo();
        if (settings.fixedPrice != null) {
            info.tripCost = settings.fixedPrice;
        } else if (settings.tariffMode != model.TariffMode.DISABLED && settings.baseCost != null) {
            // guess: the tariff's own price is the base cost the server set.
            info.tripCost = new app.model.Money(settings.baseCost, currency);
        }
        info.total = info.tripCost;
        return info;
    }

    /** The order as the scheduled jobs list shows it: a job of the driver's, by its id. */
    @Override
    public Destination getId() {
        return ref.destination;
    }

    @Override
    public jobs.JobType type() {
        return jobs.JobType.ORDER;
    }

    /** The trip's length is not known to the order; the list leaves it out. */
    @Override
    public Long distance() {
        return null;
    }

    @Override
    public Long duration() {
        return null;
    }

    /** When the driver should start: the time the order is booked for. */
    @Override
    public long startTime() {
        return scheduledTime;
    }

    @Override
    public long scheduledAt() {
        return scheduledTime;
    }

    /** The last stop's waypoint, or null while the order has only its pickup. */
    @Override
    public Waypoint dropOff() {
        return stops.size() < 2 ? null : waypoints.get(stops.size() - 1);
    }

    /*
     * The order as the order details page (app.map.route.OrderDetailPresenter) reads it.
     */

    /** The customer, whose contact the details page shows. */
    public final Customer customer = new Customer();

    /** The order's payments (payments()). */
    public ArrayList<model.Payment> getPayments() {
        return payments();
    }

    /** The order's price: its cost. */
    public app.model.Money getPrice() {
        return cost;
    }

    /** How the driver may reach the customer. */
    public Contact getContactPermissions() {
        return contact;
    }

    /** The positions of the order's stops, the pickup first. */
    public ArrayList<app.geo.LocationPoint> getWaypoints() {
        ArrayList<app.geo.LocationPoint> points = new ArrayList<>();
        for (GeoLocation stop : stops) {
            points.add(app.money.RouteMarkers.toPoint(stop));
        }
        return points;
    }

    public model.Location getPickupLocation() {
        return getStopLocation(0);
    }

    /** The location of the stop at the index, or null. */
    public model.Location getStopLocation(int index) {
        GeoLocation point = point(index);
        if (point == null) {
            return null;
        }
        model.Location location = new model.Location();
        location.latitude = point.latitude;
        location.longitude = point.longitude;
        return location;
    }

    /** How far from the drop-off asked for the trip ended, in metres. */
    // guess: the order brings no such distance; 0 hides the details page's field.
    public double getDropDistance() {
        return 0.0;
    }

    /** True while the order is under way (an active status). */
    public boolean isInProgress() {
        return app.booking.BookingStatuses.ACTIVE_STATES.contains(status);
    }

    /** How long the trip is expected to take, or null. */
    public Long getEstimate() {
        return estimatedTime;
    }
}
