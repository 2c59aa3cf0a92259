package app.preorder;

import app.di.MessageRouter;

/**
 * The driver's preorders: the ones offered now (observe gives them and each later change), whether
 * the driver may take preorders (availability.changes) and the state of the on/off switch.
 */
public final class PreorderRepository {
    /** The driver's preorders (app.orders.Order); the session posts each new list, none at first. */
    public final m70.b_2<Object> preorders = m70.b_2.F(new java.util.ArrayList<>());
    public final Availability availability = new Availability();
    public final OrderState orderState;

    public PreorderRepository(MessageRouter messageRouter) {
        this.orderState = new OrderState(messageRouter);
    }

    /** The preorders offered now and every later list. */
    public m60.m observe() {
        return preorders;
    }

    /** Whether the driver may take preorders now. */
    public static final class Availability {
        /** Posts true or false at each change; true until told otherwise. */
        public final m70.b_2<Object> changes = m70.b_2.F(Boolean.TRUE);
    }
}
