package app.order;

import functions.Task;

import app.order3.AbstractOrderScreen;

/**
 * Task of {@link OrderStatusTracker}: kind 0 takes the animation of the
 * pending screen, any other kind fetches the order.
 */
public final class TaskRunnable implements Task {

    public final int kind;

    public final OrderStatusTracker target;


    public TaskRunnable(final OrderStatusTracker target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 0) {

            OrderStatusTracker orderStatusTracker =  target ;

            AbstractOrderScreen orderScreens  = orderStatusTracker.pendingOrder;
             // Without a pending screen the previous subscription value is kept.
             if (orderScreens!=null)
                orderStatusTracker.subscription = orderScreens.getAnimation();

            return;
        }
        // updateStatus uses kind 1 for this refetch, but any non-zero kind lands here.
        target.fetchOrder();
    }

}
