/*
 * Drives a screen where the user enters an amount to transfer to an order's payment destination.
 * The constructor starts loading the order's offer; onAttach subscribes to the online state and
 * emits the currency. onEvent turns typed user actions into three things: amount updates, a
 * TransferRequest sent through the router, or navigating back. Each subscription is added to
 * disposables. The constructor reads analyticsTracker and offerSource, which are set only in
 * initState, so both must already be assigned when the constructor runs.
 */
package app.order3;

import app.model.Currency;
import app.model.Money;
import app.api.TransferRequest;
import app.driver.state.PaymentRequestModel;
import app.common.ForwardingHandler;
import app.consumers.ScreenController;
import app.di.AppComponent;
import app.di.MessageRouter;
import app.driver.flow.BaseController;
import app.driver.flow.ErrorLogHandler;
import app.driver.online.OfferSource;
import app.driver.online.OnlineStateLoader;
import app.driver.online.TransferService;
import app.factory.ScreenContext;
import app.format.CardFormatter;
import app.geocoding.GeocodeCallbacks;
import app.offers.OfferMapper;
import app.orders.Order;
import app.pipeline2.DeferredAction;
import app.routing.RouterHolder;
import app.strings.TransferStrings;
import app.ui.actions.AmountConfirmAction;
import app.ui.actions.ZoneEvent;
import app.ui.events.AmountScreenEvent;
import app.bus.TypedEvent;
import app.viewstate.RenderCallback;
import app.model.Destination;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

public final class PaymentViewModel extends AbstractOrderScreen {
    public final Order order;
    /**
     * Fixed at construction from the tracker's state currency. Every Money built from an entered
     * amount uses it, even if the state's currency changes afterwards.
     */
    public final Currency currency;
    public OnlineStateLoader onlineStateLoader;
    public OfferSource offerSource;
    public ScreenContext screenContext;
    public TransferService transferService;
    /**
     * updateView falls back to this value when the user has entered no amount.
     */
    public Money savedAmount;
    /** The most the amount may be, as the page was given it (SET_LIMIT). */
    public app.api.ApiMoney limit;
    /**
     * Null until an amount event arrives or updateView copies savedAmount. A submit sends whatever
     * this field holds at that moment.
     */
    public Money amount;
    /** What the screen follows of the signed-in driver (initState takes it). */
    public DriverAccountTracker analyticsTracker;
    public Object httpSettings;
    public boolean submitting;
    /** Set once the offer's amount is loaded (DeferredAction kind 7); updateView draws nothing before. */
    public boolean initialized;

    public PaymentViewModel(AppComponent params, Order order) {
        super(params);
        this.order = order;
        // Throws NullPointerException if initState has not yet set analyticsTracker, and the same
        // applies to offerSource a few lines below.
        this.currency = l4_2.a(this.analyticsTracker.currentState().currency);
        this.renderCallback = new RenderCallback(25);
        m60.m offer = this.offerSource.loadOffer(order);
        OfferMapper offerMapper = new OfferMapper(23);
        // The offer goes through OfferMapper(23) before PaymentCallbacks kind 2 turns it into the
        // completable subscribed below.
        m60.m mapped = app.payment3.q_2.e(new z60.c_2(offer, offerMapper, 5)).z();
        PaymentCallbacks callbacks = new PaymentCallbacks(this, 2);
        m60.a_2 completable = app.payment3.q_2.b(new z60.f0_2(mapped, callbacks));
        DeferredAction deferredAction = new DeferredAction(this, 7);
        p60.f_2 onError = r60.f_2.f;
        u60.f_2 observer = new u60.f_2(0, onError, deferredAction);
        // Errors go to r60.f_2.f. The observer is kept in disposables alongside the model's other
        // subscriptions.
        completable.k(observer);
        n60.c_2[] subscriptions = {observer};
        this.disposables.d(subscriptions);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Each call adds another state subscription to disposables. PaymentCallbacks kind 0 maps
        // the state and kind 1 receives the result.
        m60.m state = this.onlineStateLoader.loadState();
        PaymentCallbacks stateCallbacks = new PaymentCallbacks(this, 0);
        m60.m mapped = app.payment3.q_2.e(new z60.d0_2(state, stateCallbacks, 3));
        PaymentCallbacks resultCallbacks = new PaymentCallbacks(this, 1);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 observer = new u60.i_2(resultCallbacks, onError);
        mapped.d(observer);
        n60.c_2[] subscriptions = {observer};
        this.disposables.d(subscriptions);
        // The currency is emitted after the state subscription is registered (the account's, as
        // the page reads it).
        emit(AmountScreenEvent.SET_CURRENCY, this.analyticsTracker.currentState().currency);
    }

    @Override
    public final void initState(di.ScreenComponent appComponent) {
        this.analyticsTracker = appComponent.createAnalyticsTracker();
        this.httpSettings = appComponent.createHttpSettings();
        MessageRouter messageRouter = (MessageRouter) appComponent.dispatcherProvider.get();
        // Wraps the router in a RouterHolder and a ForwardingHandler, and onEvent unwraps that
        // same chain to reach it when submitting.
        RouterHolder routerHolder = new RouterHolder(messageRouter);
        ForwardingHandler forwardingHandler = new ForwardingHandler(routerHolder, 27);
        this.transferService = new TransferService(forwardingHandler);
        this.onlineStateLoader = appComponent.onlineStateLoader();
        this.offerSource = appComponent.offerSource();
        ScreenContext context = appComponent.eventBus.provideScreenContext();
        // Passes the context to ld_2.a before it is stored in the field.
        ld_2.a(context);
        this.screenContext = context;
    }

    @Override
    public final void onEvent(app.bus.Event uiEvent) {
        // Accepts only ZoneEvent. The action ordinal picks the branch: 0 navigates back, 1 sets
        // the amount, 2 submits, and any other ordinal does nothing.
        TypedEvent event = (ZoneEvent) uiEvent;
        int ordinal = ((AmountConfirmAction) event.type).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The payload must be a non-null Long. For example, 0 stores a zero Money and
                // emits ENABLE_CONFIRM false, while 500 emits true.
                Long value = (Long) event.payload;
                this.amount = new Money(value, this.currency);
                emit(AmountScreenEvent.ENABLE_CONFIRM, Boolean.valueOf(value.longValue() > 0L));
            } else if (ordinal == 2) {
                // Shows progress before the request is built. The request carries the current
                // amount, which is still null if no amount event has arrived.
                emit(AmountScreenEvent.SHOW_PROGRESS, Boolean.TRUE);
                TransferService service = this.transferService;
                Destination destination = this.order.getPayment().destination;
                Money pendingAmount = this.amount;
                MessageRouter messageRouter = ((RouterHolder) ((ForwardingHandler) service.handler).target).router;
                TransferRequest request = new TransferRequest();
                request.pending = pendingAmount;
                request.destination = destination;
                m60.t_2 submitted = messageRouter.messageSink.submitTransfer(request);
                GeocodeCallbacks geocodeCallbacks = new GeocodeCallbacks(17);
                m60.t_2 mapped = app.payment3.q_2.f(new a70.m(submitted, geocodeCallbacks, 1));
                CardFormatter cardFormatter = (CardFormatter) service.formatter;
                ErrorLogHandler errorLogHandler = new ErrorLogHandler(cardFormatter, 29);
                // Maps the submitted result through GeocodeCallbacks(17) and ErrorLogHandler, then
                // delivers it to PaymentCallbacks kind 3. The subscription joins disposables.
                n60.c_2[] subscriptions = {app.payment3.q_2.f(new a70.k_2(mapped, errorLogHandler, 0)).j(Boolean.FALSE)
                        .k(new PaymentCallbacks(this, 3), r60.f_2.f)};
                this.disposables.d(subscriptions);
            }
        } else {
            navigateBack();
        }
    }

    @Override
    public final ui.ScreenView createView() {
        ScreenController controller = new ScreenController(viewContext(), 3);
        PaymentRequestModel binding = (PaymentRequestModel) controller.binding;
        binding.screenState.setValue(controller.icons.get("ARROW_LEFT"));
        TransferStrings strings = controller.strings();
        binding.titleLabel.setValue(strings.transferTitle());
        binding.subtitleLabel.setValue(strings.transferHint());
        binding.confirmButton.setValue(strings.transferConfirm());
        // The confirm button starts inactive, and only a positive entered amount produces
        // ENABLE_CONFIRM true.
        binding.confirmButton.setActive(false);
        return controller;
    }

    /** Re-renders the current state: the currency and whether confirm is enabled for the amount. */
    public final void updateView() {
        // Returns without emitting anything until initialized is set.
        if (!this.initialized) {
            return;
        }
        // guess: the loaded amount is the one to send until the user enters another.
        if (this.amount == null) {
            this.amount = this.savedAmount;
        }
        emit(AmountScreenEvent.SET_CURRENCY, this.analyticsTracker.currentState().currency);
        Money current = this.amount;
        // True only when the Money, its amount and the value are all present and the value is
        // above zero. For example, a savedAmount of 0 keeps confirm disabled.
        emit(AmountScreenEvent.ENABLE_CONFIRM, Boolean.valueOf(current != null && current.amount != null && current.amount.longValue() > 0L));
    }
}
