package app.dispatch6;

import app.dto.PaymentTypeEntry;
import app.flow.LoadSteps;
import app.misc.MultiHandler;
import app.inject.StreamSubscriber;
import app.format.CardFormatter;
import payment.CardOrderItem;
import app.booking.Validator;
import app.sdk.core.DelegatingAdapter;
import app.sdk.core.LinkResolver;
import app.topup.TopUpContext;

import java.util.Optional;
import java.util.Set;

/**
 * Collaborators for loading payment methods are all passed in; only log is created here. No field
 * is reassigned after construction.
 */
public final class PaymentMethodRepository {

    public final PendingEventHandler eventHandler;
    public final StreamSubscriber paymentSource;
    public final DelegatingAdapter mapper;
    public final MultiHandler converter;
    public final LinkResolver scheduler;
    public final Validator cardService;
    public final DelegatingAdapter executor;
    public final CardFormatter log = CardFormatter.forClass(PaymentMethodRepository.class);
    public final DelegatingAdapter cacheStore;
    public final LinkResolver timeoutPolicy;
    public final LinkResolver resultPublisher;
    public final Set allowedTypes;
    public final DelegatingAdapter retryPolicy;
    public final MultiHandler clock;
    /** The payment server's services (its events API); set by the graph that builds this repository. */
    public PaymentServices paymentServices;

    public PaymentMethodRepository(final Set allowedTypes, final Validator cardService, final PendingEventHandler eventHandler, final StreamSubscriber paymentSource, final DelegatingAdapter mapper, final MultiHandler converter, final LinkResolver scheduler, final DelegatingAdapter cacheStore, final DelegatingAdapter retryPolicy, final LinkResolver timeoutPolicy, final LinkResolver resultPublisher, final DelegatingAdapter executor, final MultiHandler clock) {
        this.allowedTypes = allowedTypes;
        this.cardService = cardService;
        this.eventHandler = eventHandler;
        this.paymentSource = paymentSource;
        this.mapper = mapper;
        this.converter = converter;
        this.scheduler = scheduler;
        this.cacheStore = cacheStore;
        this.retryPolicy = retryPolicy;
        this.timeoutPolicy = timeoutPolicy;
        this.resultPublisher = resultPublisher;
        this.executor = executor;
        this.clock = clock;
    }

    /**
     * Order matters: start from context.details, run the load steps for this order, then keep only
     * results matching paymentType. The final result filter runs last, and Optional.empty() is
     * passed to the closing call.
     */
    public final m60.t_2 loadPaymentMethods(final TopUpContext context, final PaymentTypeEntry paymentType, final CardOrderItem order) {
        m60.h_2 details = m60.h_2.j(context.details);
        LoadSteps loadStep = new LoadSteps(this, order, context, 14);
        m60.h_2 loaded = app.payment3.q_2.d(new x60.p_2(details, loadStep, 0));
        BoundValueFunction typeFilter = new BoundValueFunction(paymentType, 0);
        m60.h_2 filtered = app.payment3.q_2.d(new g50.c_2(1, loaded, typeFilter));
        ResultFilter resultFilter = new ResultFilter(4);
        return app.payment3.q_2.d(new x60.p_2(filtered, resultFilter, 1)).c(Optional.empty());
    }

    /**
     * The amount a wallet top-up is shown with on its screen (an Optional of the Money; empty
     * when the params carry none).
     */
    public final m60.t_2 observeTopUpState(final topup.PaymentParams params, final model.Balance balance, final CardOrderItem order) {
        // PaymentCallback 0 reads an Optional of the Money (PaymentCallback.java:50, first commit).
        // guess: the top-up is shown with the amount it was opened for, whatever the card.
        return m60.t_2.f(Optional.ofNullable(params.amount));
    }
}
