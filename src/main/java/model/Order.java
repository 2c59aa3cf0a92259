package model;

import app.api.OrderStatus;
import app.model.Destination;
import app.model.Money;

/**
 * An order as its details screen shows it.
 */
public final class Order {
    /** What identifies the order and how it is priced. */
    public static final class Info {
        public Destination id;
        public Tariff tariff;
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

    private final Money driverFee;
    private final Money cost;
    private final OrderStatus status;
    private final Info info;
    private final Contact contact;

    public Order(Money driverFee, Money cost, OrderStatus status, Info info, Contact contact) {
        this.driverFee = driverFee;
        this.cost = cost;
        this.status = status;
        this.info = info;
        this.contact = contact;
    }

    /** The fee the driver pays for the order, or null. */
    public Money driverFee() {
        return driverFee;
    }

    public Money cost() {
        return cost;
    }

    public OrderStatus status() {
        return status;
    }

    public Info info() {
        return info;
    }

    public Contact contact() {
        return contact;
    }
}
