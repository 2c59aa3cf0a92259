package app.driver.online;

import a70.c0_2;

import app.payment4.DependencyHolder;
import app.payment4.PaymentCoordinator;
import app.util.DeferredCall;

import z60.d0_2;

public final class AvailabilityTimer {
    /**
     * Mode 0 of OfferTimerOperator feeds this subject, and observeRemaining merges it.
     */
    public final m70.b_2 subject = m70.b_2.E();
    public final DependencyHolder session;
    public final PaymentCoordinator config;
    public final m60.s_2 timer;
    /**
     * Null until OfferTimerOperator mode 0 first runs.
     */
    public Long deadline;
    public int initialDelay;
    public int minRate;
    public int maxRate;

    public AvailabilityTimer(DependencyHolder session, PaymentCoordinator config, m60.s_2 timer) {
        this.session = session;
        this.config = config;
        this.timer = timer;
    }

    public final m60.m observeRemaining() {
        m70.b_2 updates = this.config.source.changes();
        OfferTimerOperator offerTimerOperator = new OfferTimerOperator(this, 0);
        updates.getClass();
        // Each config change recomputes the thresholds and emits a new value, merged with the
        // subject's own emissions.
        return m60.m.s(app.payment3.q_2.e(new d0_2(updates, offerTimerOperator, 3)), this.subject).h();
    }

    /**
     * Chain order: deferred call with value, then a mode 2 step, which delays by 250 ms per item,
     * then CollectionMapper kind 15. Kind 15 falls to that class's default branches.
     */
    public final m60.a_2 awaitExpiry(int value) {
        DeferredCall call = new DeferredCall(this, value, 1);
        m60.t_2 single = app.payment3.q_2.f(new a70.d_2(call, 1));
        OfferTimerOperator offerTimerOperator = new OfferTimerOperator(this, 2);
        single.getClass();
        m60.f_2 flowable = app.payment3.q_2.c(new c0_2(single, 0));
        flowable.getClass();
        m60.f_2 repeated = app.payment3.q_2.c(new w60.l(flowable, offerTimerOperator, 1));
        CollectionMapper mapper = new CollectionMapper(15);
        repeated.getClass();
        m60.f_2 filtered = app.payment3.q_2.c(new w60.l(repeated, mapper, 2));
        filtered.getClass();
        return app.payment3.q_2.b(new w60.j_2(filtered));
    }
}
