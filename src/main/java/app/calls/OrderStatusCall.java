package app.calls;

import java.util.concurrent.Callable;

import app.api.OrderStatus;
import app.api.StatusChange;
import app.model.Destination;
import app.ordercontext.ChatContext;
import app.status.StatusTransition;
import app.user.UserRepository;
import model.OrderScreen;

/**
 * Gives the request that moves an order to a new status (a StatusChange sent with the driver's
 * user data), made anew each time it is subscribed to; its answer is a StatusResult, failed when
 * the server refused the change or gave no answer.
 */
public final class OrderStatusCall implements Callable<Object> {
    /** The context the order is shown in. */
    public final ChatContext context;
    /** The order, by the destination the server knows it by. */
    public final Destination order;
    /** The status the order is in now. */
    public final OrderStatus current;
    public final StatusTransition transition;
    /** Where the driver is on the order's route. */
    public final OrderScreen position;
    public final UserRepository users;
    /** The scheduler the request is sent on and its answer heard on (the page's main thread). */
    public final m60.s_2 scheduler;

    public OrderStatusCall(ChatContext context, Destination order, OrderStatus current, StatusTransition transition,
            OrderScreen position, UserRepository users, m60.s_2 scheduler) {
        this.context = context;
        this.order = order;
        this.current = current;
        this.transition = transition;
        this.position = position;
        this.users = users;
        this.scheduler = scheduler;
    }

    @Override
    public Object call() {
        StatusChange change = new StatusChange();
        change.order = order;
        change.status = transition.status;
        // A change the server refused or never answered (a dropped connection, the timeout) is a
        // failed result, which the order's presenter takes as a failed change (OrderActionConsumer 0).
        return m60.t_2.from(users.send(change).rx().onErrorReturn(error -> new app.api.StatusResult()))
                .subscribeOn(scheduler).observeOn(scheduler);
    }
}
