/*
 * Groups callbacks over a StatsOwner's orderIds set and logger, with kind selecting the behaviour.
 * As a consumer, kind 0 logs a runtime error and kind 2 logs an order's final status. Kind 5 adds
 * an order id, and the remaining kinds remove a statistics record's id. As a predicate, kind 1
 * keeps orders already tracked and the others keep untracked ones. As a function, it logs an
 * order-statistics error.
 */
package velronia.push;

import app.orders.Order;

import app.payment3.q_2;

import stats.OrderStatistics;

import z60.y_2;

public final class OrderStatsTracker implements p60.f_2, p60.i_2, p60.h_2 {
    public final StatsOwner owner;
    public final int kind;

    public OrderStatsTracker(StatsOwner statsOwner, int kind) {
        this.kind = kind;
        this.owner = statsOwner;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.logger.error("Error on runtime event observable.", (Throwable) obj);
                return;
            case 2:
                this.owner.logger.info("Order status on end: ".concat(String.valueOf(((Order) obj).getStatus())));
                return;
            case 5:
                this.owner.orderIds.add(((Order) obj).getInfo().id);
                return;
            default:
                // The default consumer branch expects OrderStatistics, not Order.
                this.owner.orderIds.remove(((OrderStatistics) obj).orderId);
                return;
        }
    }

    @Override
    public Object apply_2(Object obj) {
        this.owner.logger.error("Error on order statistics observable.", (Throwable) obj);
        return q_2.e(y_2.a);
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return this.owner.orderIds.contains(((Order) obj).getInfo().id);
            default:
                return !this.owner.orderIds.contains(((Order) obj).getInfo().id);
        }
    }
}
