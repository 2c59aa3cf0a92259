/*
 * Produces an order status through get(), choosing between two load paths. When filter is in
 * BookingStatuses.TRANSFERRING_STATES but request.second is not, the order goes through
 * RequestTimeouts.fetchWithTimeout and the result is mapped with OrderRequestMapper. Otherwise
 * session.load is called directly. Either status is then wrapped with ChallengeStateFactory and
 * then SwitchRunnable, and both get the same session and the same AtomicReference.
 */
package app.orders;

import a70.m;

import app.api.OrderStatus;

import app.booking.BookingStatuses;

import challenges.ChallengeStateFactory;

import app.dispatch2.SwitchRunnable;

import app.geocoding.GeocodeCallbacks;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import app.payment3.q_2;

import lookup.OrderLookup;

import m60.h_2;
import m60.s_2;
import m60.t_2;

import app.model.Destination;
import model.OrderScreen;
import model.OrderTarget;

import money.MoneyMapper;

import p60.j_2;

import pairs.ValuePair;

import session.OrderSession;

import x60.p_2;

public final class OrderLoader implements j_2 {

    public final OrderSession session;
    public final Destination dispatcher;
    public final OrderStatus filter;
    public final ValuePair request;
    public final OrderScreen order;

    public final OrderLookup source;
    public final s_2 scheduler;

    public OrderLoader(OrderSession session, Destination dispatcher, OrderStatus filter, ValuePair request, OrderScreen order, OrderLookup source, s_2 scheduler) {
        this.session = session;
        this.dispatcher = dispatcher;
        this.filter = filter;
        this.request = request;
        this.order = order;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final Object get() {
        // One holder, starting as null, is handed to both ChallengeStateFactory and SwitchRunnable
        // below, so they work on the same reference.
        AtomicReference infoOrEmpty = new AtomicReference<>(null);

        // For example, a transferring filter with a transferring request.second gives false, so
        // the direct session.load path runs.
        boolean isTransferring = BookingStatuses.TRANSFERRING_STATES.contains(filter) && !BookingStatuses.TRANSFERRING_STATES.contains(request.second);

        t_2 status;
        if (isTransferring) {
            h_2 fromWeb = RequestTimeouts.fetchWithTimeout(order, source, scheduler);

            t_2 withDefault = q_2.d(new p_2(fromWeb, new GeocodeCallbacks(26), 1))
                    .c(Optional.ofNullable(order != null ? new OrderTarget(MoneyMapper.fromOrder(order)) : null));

            status = q_2.f(new m(withDefault, new OrderRequestMapper(session, dispatcher, filter, request, 0), 0));

        } else {
            OrderTarget target = null;

            // A null order gives a null target here, while the transferring path uses an empty
            // Optional instead.
            if (order != null) {
                target = new OrderTarget(MoneyMapper.fromOrder(order));
            }

            status = session.load(dispatcher, filter, request, target);
        }

        t_2 validated = q_2.f(new a70.k_2(status, new ChallengeStateFactory(29, session, infoOrEmpty), 1));

        return q_2.f(new a70.j_2(validated, new SwitchRunnable(6, session, infoOrEmpty), 0));
    }
}
