/*
 * Holds the parts of an order update in final fields: destination, payment status, two money
 * amounts and a history list. A snapshot is built from an OrderUpdate or copied from another
 * snapshot. Both constructors copy references only, so snapshots share one history list, and
 * details is always that same list.
 */
package payment;

import app.api.ApiMoney;
import app.api.OrderUpdate;
import model.PaymentStatus;

import java.util.ArrayList;

import app.model.Destination;

public class OrderSnapshot {

    public final Destination order;
    public final PaymentStatus paymentType;
    public final ApiMoney driver;
    public final ArrayList history;
    public final ApiMoney vehicle;
    /** The history under the name the wallet top-up reads it by: the details of a rejection. */
    public final ArrayList details;

    public OrderSnapshot(OrderSnapshot that) {
        this.order = that.order;
        this.paymentType = that.paymentType;
        this.driver = that.driver;
        this.history = that.history;
        this.vehicle = that.vehicle;
        this.details = this.history;
    }

    public OrderSnapshot(OrderUpdate event) {
        this.order = event.order;
        this.paymentType = event.paymentType;
        this.driver = event.driver;
        this.history = event.history;
        this.vehicle = event.vehicle;
        this.details = this.history;
    }
}
