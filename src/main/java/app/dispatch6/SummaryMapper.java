/*
 * Returns the latest value for a Destination from a PaymentFlow store chosen by kind. Kind 0 reads
 * the OrderStatusStore in countB, 1 the CardStore in pendingCache, 2 the RefundStore in ratioC and
 * 3 the SettlementStore in countA.
 */
package app.dispatch6;

import functions.Function3;
import inject.CardStore;
import app.inject.OrderStatusStore;
import inject.RefundStore;
import inject.SettlementStore;
import app.model.Destination;

public final class SummaryMapper implements Function3 {
    public final int kind;
    public final PaymentFlow context;

    public SummaryMapper(PaymentFlow context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Destination id = (Destination) obj;
        // Each store is cast when its branch runs, so a flow field of another type throws
        // ClassCastException only for that kind.
        switch (kind) {
            case 0:
                return ((OrderStatusStore) this.context.countB).findStatus(id).latest();
            case 1:
                return ((CardStore) this.context.pendingCache).find(id).latest();
            case 2:
                return ((RefundStore) this.context.ratioC).find(id).latest();
            case 3:
                return ((SettlementStore) this.context.countA).find(id).latest();
            default:
                return ((RefundStore) this.context.ratioC).find(id).latest();
        }
    }
}
