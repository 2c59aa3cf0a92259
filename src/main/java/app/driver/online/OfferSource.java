package app.driver.online;

import app.api.OfferReason;
import app.api.OfferReasonRequest;
import app.model.Destination;
import app.offers.OfferActions;
import app.orders.Order;
import app.payment4.DisposableHandle;

public final class OfferSource {
    public final DisposableHandle handle;
    /** The driver's preorders, which the preorders screen shows and switches on or off; the app graph sets it. */
    public app.preorder.PreorderRepository repository;

    /** The offers made to the driver, one by one. */
    public final app.holders.Holder offers;
    /** The offers still waiting for the driver's answer, as a collection each time it changes. */
    public final app.holders.Holder source;
    /** The offer entries collected so far and the later ones, which the preorders screen lists; the app graph sets it. */
    public app.feed.OfferFeed feed;

    /** The server's order data the payment screen reads: the orders as they update, and the payments API. */
    public static final class Api {
        /** The driver's orders, each time the server updates one. */
        public final m70.h_2<Object> orders = new m70.h_2<>();
        public final Payments payments;

        public Api(Payments payments) {
            this.payments = payments;
        }
    }

    /** Where the payment requests of the driver's orders go. */
    public static final class Payments {
        public final di.PaymentApi client;

        public Payments(di.PaymentApi client) {
            this.client = client;
        }
    }

    /** The order data and payments API; the app graph sets it. */
    public Api api;

    /** Where the driver's trip ratings go; the app graph sets it. */
    public app.repository.RatingRepository ratings;

    /** The updates of this order (by its destination), as the server sends them. */
    public m60.m observeOrder(Order order) {
        app.dispatch6.KeyMatcher matcher = new app.dispatch6.KeyMatcher(order.details().destination, 5);
        return app.payment3.q_2.e(new z60.c_2(api.orders, matcher, 5));
    }

    /** Reports the order's failed payment, with the reason and the driver's comment (may be null). */
    public m60.a_2 reportPaymentFailure(Order order, app.api.CommentError reason, String comment) {
        model.PaymentFailureRequest request = new model.PaymentFailureRequest();
        request.orderId = order.details().id;
        request.reason = reason;
        request.comment = comment;
        return api.payments.client.service.reportPaymentFailure(request);
    }

    public OfferSource(DisposableHandle handle) {
        this.handle = handle;
        this.offers = new app.holders.Holder(handle.streams.offers);
        this.source = new app.holders.Holder(handle.streams.activeOffers);
    }

    /** The driver's order heading to its drop-off (observeOfferList), or none. */
    public m60.h_2 firstOffer() {
        return observeOfferList();
    }

    /**
     * The driver's order the route of a new offer is planned after, or none. // guess: the next
     * order the server reports on the order stream.
     */
    public m60.h_2 lastRoute() {
        return api.orders.j();
    }

    /** The orders whose offer changed, as the server updates them. */
    public m60.m observeUpdates() {
        return this.handle.streams.offerSubject;
    }

    /** observeUpdates under the name the offer notifications follow them by. */
    public m60.m offerUpdates() {
        return observeUpdates();
    }

    /** Work to run after an offer was handled (Runnables), as its owners post it. */
    public final m70.h_2<Object> postedActions = new m70.h_2<>();

    /** The work posted to postedActions. */
    public m60.m postActions() {
        return postedActions;
    }

    public m70.h_2 getOfferSubject() {
        return this.handle.streams.offerSubject;
    }

    /**
     * Emits only offers whose route destination equals this order's.
     */
    public m60.m observeSameOrder(Order order) {
        m70.h_2 offersStream = this.handle.streams.offers;
        SameOrderMatcher matcher = new SameOrderMatcher(order);
        offersStream.getClass();
        return app.payment3.q_2.e(new z60.c_2(offersStream, matcher, 5));
    }

    public m70.h_2 getOffersStream() {
        return this.handle.streams.offers;
    }

    /**
     * Loads the store once. Kind 9 passes the collection through, and kind 10 keeps orders whose
     * status is in TRANSFERRING_STATES.
     */
    public m60.h_2 observeOfferList() {
        m60.t_2 single = m60.t_2.f(this.handle.streams.store.load());
        CollectionMapper mapper = new CollectionMapper(9);
        single.getClass();
        m60.m observable = app.payment3.q_2.e(new a70.q_2(0, single, mapper));
        CollectionMapper filter = new CollectionMapper(10);
        observable.getClass();
        return app.payment3.q_2.e(new z60.c_2(observable, filter, 5)).j();
    }

    /**
     * The request is keyed by the order's route destination; reason and comment go as given.
     */
    public m60.a_2 postRequest(Order order, OfferReason reason, String comment) {
        Destination destination = order.getRoute().destination;
        OfferActions actions = this.handle.actions;
        actions.getClass();
        OfferReasonRequest request = new OfferReasonRequest();
        request.destination = destination;
        request.reason = reason;
        request.comment = comment;
        return actions.api.service.messageSink.send(request).ignoreElement();
    }

    /** The offers for this order, as the transfer screen loads them: see observeSameOrder. */
    public m60.m loadOffer(Order order) {
        return observeSameOrder(order);
    }
}
