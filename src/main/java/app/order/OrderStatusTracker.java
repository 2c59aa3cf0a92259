/*
 * Keeps an integer status for the driver's order flow and moves it as events arrive. updateStatus
 * records a new code and then either subscribes to the active screen's events or, with no active
 * screen, calls fetchOrder. fetchOrder's stream results go to PaymentOrderHandler callbacks, which
 * call back into updateStatus or refreshStatus. refreshStatus derives the code from currentOrder
 * while tracking is enabled. Subscriptions made here are gathered in subscriptions, and the
 * handler's key-value store holds the payment order data that PaymentOrderHandler reads.
 */
package app.order;

import app.booking.BookingStatuses;
import app.driver.flow.SwitchSupplier;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import completions.StreamCompletion;

import app.di.ScreenComponent;

import consumers.EmptyConsumer;

import defaults.Defaults;

import dependencies.StorageModule;

import di.TrackerComponent;
import di.TrackerModule;

import app.order3.AbstractOrderScreen;
import app.order3.DriverMainPresenter;

import app.errors.ServiceError;

import m60.EventStream;

import app.misc.MultiHandler;

import hooks.Hooks;

import disposables.Subscription;
import lifecycle.SubscriptionSet;

import app.format.CardFormatter;

import app.drivers.DriverStatusMapper;

import app.api.OrderStatus;

import observers.CallbackObserver;

import operators.MapMaybe;
import operators.MappedStream;

import app.orders.Order;

import providers.ProviderSet;

import animation.EnterAnimation;

import app.order3.BasePresenter;

import selectors.Selector;

import app.driver.online.OfferSource;

import storage.SettingsStore;

import store.ApiClient;
import data.KeyValueStore;

import streams.Completion;
import streams.Stream;

import trackers.TrackerCallback;

public final class OrderStatusTracker {

    private static final boolean DEFAULT_ENABLED = false;
    /**
     * Status recorded when no order is currently in flight.
     */
    private static final int DEFAULT_STATUS = 1;

    /**
     * Currently fetched order, or {@code null} when none.
     */
    public Order currentOrder;

    public EnterAnimation subscription;

    public AbstractOrderScreen pendingOrder;

    public final CardFormatter logger = CardFormatter.forClass(OrderStatusTracker.class);

    /**
     * Grows by one subscription for each updateStatus call that finds a screen and for each
     * fetchOrder call.
     */
    public final SubscriptionSet subscriptions = new SubscriptionSet(0);

    /**
     * Status of the most recently dispatched order.
     */
    public int status = DEFAULT_STATUS;

    /**
     * Whether automatic status tracking is currently enabled.
     */
    public boolean enabled = DEFAULT_ENABLED;

    public final DriverMainPresenter presenter;

    public final app.di.AppComponent component;

    public final ServiceError error;

    public final MultiHandler handler;

    public final OfferSource offers;


    public OrderStatusTracker(final DriverMainPresenter presenter, final TrackerComponent trackerComponent) {
        this.presenter = presenter;
        this.component = presenter.component;
        TrackerModule module = trackerComponent.module;
        ProviderSet providers = module.providers;
        ApiClient apiClient = (ApiClient) providers.apiClientProvider.get();
        ld_2.a(apiClient);
        String endpoint = (String) providers.endpointProvider.get();
        ld_2.a(endpoint);
        // The error service is assembled from the API client, the endpoint, a settings store and
        // the module config.
        ServiceError serviceError = new ServiceError(apiClient, endpoint);
        StorageModule storage = module.storage;
        KeyValueStore store = storage.keyValueStore();
        ld_2.a(store);
        serviceError.settings = new SettingsStore(store);
        serviceError.config = module.provideConfig();
        this.error = serviceError;
        KeyValueStore handlerStore = storage.keyValueStore();
        ld_2.a(handlerStore);
        this.handler = new MultiHandler(handlerStore, 11);
        this.offers = module.offerSource();
    }

    /**
     * Apply a new order status if it differs from the previously recorded
     * one. Without an active screen the order is fetched instead.
     *
     * @param newStatus new status code
     */
    public final void updateStatus(final int newStatus) {
        // Repeating the current code is a no-op: with status 3, updateStatus(3) returns at once,
        // while updateStatus(4) stores 4 before anything else.
        if (status == newStatus) {
            return;
        }

        status = newStatus;
        BasePresenter screen = presenter;
        app.screen.ScreenPresenter base = screen.navigator.findActive(screen);
        // With no active screen the new status is still stored, and the order is fetched instead.
        if (base == null) {
            fetchOrder();
            return;

        }
        EventStream observable = base.events;
        Selector selector = Defaults.defaultSelector;
        Stream ho = Hooks.onStream(new MapMaybe(observable, selector, 1));
        DriverStatusMapper mapper = new DriverStatusMapper(19);

        Completion maybe = Hooks.onCompletion(new StreamCompletion(8, ho, mapper));

        // When the mapped completion finishes this runs fetchOrder, so the order is still fetched
        // after the screen path; errors go to the no-op consumer.
        TaskRunnable onDone = new TaskRunnable(this, 1);
        EmptyConsumer onError = Defaults.noOpConsumer;
        CallbackObserver observer = new CallbackObserver(0, onError, onDone);
        maybe.subscribe(observer);
        subscriptions.add(observer);

        // The observer is subscribed and kept before proceed() runs.
        base.proceed();
    }

   /**
    * Observes the navigator for this presenter and maps the stream with PaymentOrderHandler kind
    * 1. Each item goes to kind 2, which turns the screen stage into a status, and termination runs
    * TaskRunnable kind 0, which takes the pending screen's animation. Errors and completion are
    * ignored.
    */
   public final void fetchOrder() {
       BasePresenter base = presenter;

       Stream ho= base.navigator.observe(base,
               new SwitchSupplier(this,15),
               new TrackerCallback(this,2));

       PaymentOrderHandler mapper = new PaymentOrderHandler(this,1);

       Subscription onlineSub= Hooks.onStream(new MappedStream(ho, mapper, 3))
               .onTerminate(new TaskRunnable(this,0))
                .subscribe(new PaymentOrderHandler(this,2), Defaults.noOpConsumer, Defaults.noOpTask);

               subscriptions.add(onlineSub);

    }

    public final void refreshStatus() {
        // While disabled nothing changes, and the stored status keeps its last value.
        if (!enabled) return;

        Order order = currentOrder;
        if (order == null) {
            updateStatus(1);
            return;
        }

        OrderStatus orderStatus = order.getStatus();
        // Finished is checked before active and in-trip, so an order in several sets gets 4, and
        // one in none of them leaves the status as it is; no order at all gives 1.
        if (BookingStatuses.FINISHED_STATES.contains(orderStatus)) {
            updateStatus(4);
            return;
        }

        if (BookingStatuses.ACTIVE_STATES.contains(orderStatus)) {
            updateStatus(3);
            return;
        }

        if (BookingStatuses.IN_TRIP_STATES.contains(orderStatus)) {
            updateStatus(2);
        }
    }

}
