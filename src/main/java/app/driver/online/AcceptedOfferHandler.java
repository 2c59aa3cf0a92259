package app.driver.online;

import app.analytics.Analytics;
import app.api.AcceptDetails;
import app.api.AcceptOfferRequest;
import app.api.DeclineOfferRequest;
import app.core.AppSession;
import app.di.MessageRouter;
import app.format.CardFormatter;
import app.model.Destination;
import app.orderoptions.AbstractOrderOptions;
import app.orders.Offer;
import app.payment4.OfferErrorHandler;
import app.payment4.OfferRepository;
import app.payment4.OfferResponseHandler;
import app.payment4.SwitchFunction;
import data.EtaService;
import settings.OfferSettings;
import state.OfferState;
import db.OfferDao;

public final class AcceptedOfferHandler {
    public final CardFormatter logger = CardFormatter.forClass(AcceptedOfferHandler.class);
    public final OfferRepository repository;
    public final AppSession session;

    /** The offers kept for later and the answers still on their way (OfferStoreQuery, StateReader). */
    public final OfferState state;

    /** The offers source whose feed the preorders screen lists; the app graph sets it. */
    public OfferSource source;

    public AcceptedOfferHandler(OfferRepository repository, AppSession session) {
        this.repository = repository;
        this.session = session;
        this.state = new OfferState(new OfferDao(), repository);
    }

    /** Keeps the offer for later (the driver chose to see it later). */
    public final void handleOffer(Offer offer) {
        this.state.dao.save(offer);
    }

    /** The offer preferences the offer screens write to (who created the last offer). */
    public OfferSettings settings;
    /** The offer preferences, as the bubble's accept action reads them. */
    public OfferSettings getOfferSettings() {
        return settings;
    }

    /** Sends the driver's chosen arrival time for an offer. */
    public EtaService etaService;

    public AcceptedOfferHandler(OfferRepository repository, AppSession session, OfferSettings settings, EtaService etaService) {
        this(repository, session);
        this.settings = settings;
        this.etaService = etaService;
    }

    /**
     * Each offer the server submits and each local change of one (pending, answered, answer
     * failed): the offer pushes follow new pending offers on it.
     */
    public final m60.m offerUpdates() {
        return observeOffers();
    }

    /** offerUpdates under the name the preorders screen follows them by. */
    public final m60.m observeUpdates() {
        return offerUpdates();
    }

    /** The offers that are gone: declines the server confirmed. */
    public final m60.m offerRemovals() {
        return this.repository.offerRemovals;
    }

    public final m60.t_2 acceptOffer(Offer offer) {
        long arriveTime;
        boolean enabled = AbstractOrderOptions.enabled;
        Analytics.logEvent("Driver_AcceptedOffer");
        AcceptDetails details = new AcceptDetails();
        if (offer.getArriveTime() != null) {
            arriveTime = offer.getArriveTime().longValue();
        } else {
            // -1 marks a missing arrive time; the instant-offer check below relies on this value.
            arriveTime = -1;
        }
        details.arriveTime = arriveTime;
        // A missing estimated time uses the same -1 marker.
        details.estimatedTime = offer.getEstimatedTime() != null ? offer.getEstimatedTime().longValue() : -1L;
        details.offerData = offer.offerData;
        // An instant offer must carry an arrive time.
        if (!offer.isScheduled() && details.arriveTime == -1) {
            // The error is only reported, not thrown, so the accept still goes out.
            IllegalStateException illegalStateException = new IllegalStateException("Incorrect arriveTime on accepting instant offer.");
            this.logger.report(illegalStateException);
        }
        OfferRepository repository = this.repository;
        repository.getClass();
        Destination destination = offer.getDestination();
        // Pending is set before the send and before offerUpdates emits, so observers see the offer
        // as pending.
        offer.pending = true;
        MessageRouter router = (MessageRouter) repository.client.service;
        AcceptOfferRequest request = new AcceptOfferRequest();
        request.destination = destination;
        request.details = details;
        m60.t_2 response = router.messageSink.send(request);
        OfferResponseHandler handler = new OfferResponseHandler(repository, offer, destination, 1);
        response.getClass();
        m60.m observable = app.payment3.q_2.f(new a70.j_2(response, handler, 1)).p().u();
        observable.getClass();
        m60.t_2 result = app.payment3.q_2.f(new a70.d_2(observable, 3));
        // The subscription is held in the repository's disposables; failures go to
        // OfferErrorHandler with flag 1, the accept path.
        repository.disposables.add(result.k(new SwitchFunction(9), new OfferErrorHandler(repository, offer, 1)));
        // Kept per destination, so a later accept for the same destination takes the place of this
        // entry.
        repository.acceptRequests.put(destination, result);
        repository.offerUpdates.onNext(offer);
        return result;
    }

    /** activeOffers under the name the offer notifications use: the offers on screen now. */
    public final m70.h_2 currentOffers() {
        return activeOffers();
    }

    /** observeOffers under the name the offer notifications use: each offer as it comes. */
    public final m60.m incomingOffers() {
        return observeOffers();
    }

    public final m70.h_2 activeOffers() {
        return (m70.h_2) this.repository.streams.activeOffers;
    }

    public final m60.m observeOffers() {
        OfferRepository repository = this.repository;
        // Merges server-submitted offers with local updates, so pending flags set here reach
        // observers.
        return m60.m.s((m70.h_2) repository.streams.submittedOffers, repository.offerUpdates);
    }

    /**
     * Same flow as acceptOffer with flag 0 and no details. Nothing is returned, so callers can
     * only follow the result through declineRequests.
     */
    public final void declineOffer(Offer offer) {
        OfferRepository repository = this.repository;
        repository.getClass();
        Destination destination = offer.getDestination();
        offer.pending = true;
        MessageRouter router = (MessageRouter) repository.client.service;
        DeclineOfferRequest request = new DeclineOfferRequest();
        request.destination = destination;
        m60.t_2 response = router.messageSink.send(request);
        OfferResponseHandler handler = new OfferResponseHandler(repository, offer, destination, 0);
        response.getClass();
        m60.m observable = app.payment3.q_2.f(new a70.j_2(response, handler, 1)).p().u();
        observable.getClass();
        m60.t_2 result = app.payment3.q_2.f(new a70.d_2(observable, 3));
        repository.disposables.add(result.k(new SwitchFunction(8), new OfferErrorHandler(repository, offer, 0)));
        repository.declineRequests.put(destination, result);
        repository.offerUpdates.onNext(offer);
    }
}
