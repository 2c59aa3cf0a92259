package ay;

import app.api.OrderStatus;
import app.model.Destination;
import app.model.Money;

/** One of the driver's past orders, as the history list shows it. */
public final class Order {
    public final Info info;
    public final Long timestamp;
    public final OrderStatus status;
    /** What the order cost; null when it has no fare (cancelled or not paid). */
    public final Money fare;
    /** What is still owed for the order; null or zero when nothing is. */
    public final Money unpaid;
    /** The amount the order moved on the driver's balance. */
    public final Money amount;
    /** The driver's balance after the order. */
    public final Money balance;
    public final int pointCount;

    public Order(Info info, Long timestamp, OrderStatus status, Money fare, Money unpaid, Money amount,
                 Money balance, int pointCount) {
        this.info = info;
        this.timestamp = timestamp;
        this.status = status;
        this.fare = fare;
        this.unpaid = unpaid;
        this.amount = amount;
        this.balance = balance;
        this.pointCount = pointCount;
    }

    public Info getInfo() {
        return info;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public Money getFare() {
        return fare;
    }

    public Money getUnpaid() {
        return unpaid;
    }

    public Money getAmount() {
        return amount;
    }

    public Money getBalance() {
        return balance;
    }

    public int getPointCount() {
        return pointCount;
    }

    /** The order's key and the settings it ran under. */
    public static final class Info {
        public final Destination key;
        public final Settings settings;

        public Info(Destination key, Settings settings) {
            this.key = key;
            this.settings = settings;
        }
    }

    /** Settings of the order: whether a cancellation may be paid. */
    public static final class Settings {
        public final boolean paidCancellation;

        public Settings(boolean paidCancellation) {
            this.paidCancellation = paidCancellation;
        }
    }
}
