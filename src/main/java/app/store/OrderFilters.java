package app.store;

import java.util.Collection;
import java.util.List;

/**
 * Steps that pick orders out of a snapshot of the order store; kind picks the step. 6: the
 * snapshot as a Maybe that is empty when there are no orders; 7: the orders of a snapshot as a
 * list of their own (later store changes do not reach it).
 */
public final class OrderFilters implements p60.h_2<Object, Object> {
    public final int kind;

    public OrderFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6: {
                Collection<?> orders = (Collection<?>) value;
                return m60.h_2.m(orders.isEmpty() ? null : orders);
            }
            case 7:
                return List.copyOf((Collection<?>) value);
            default:
                throw new IllegalStateException("Unknown filter kind " + kind);
        }
    }
}
