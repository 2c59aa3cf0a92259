/*
 * Runs a wallet checkout screen. initState fills the repositories and use cases, and the
 * constructor body reads several of them right after super(args), among them container,
 * settingsHandler, navigator, cartRepository, paymentFlow and onlineStateLoader. An incoming
 * payment result clears the stored payment order keys, shows a processing dialog and follows
 * payment events. Navigator, cart-state and filtered cart-item streams are joined and fed to
 * CheckoutCallback 13, which refreshItems also calls with the last account info. onEvent starts
 * the credit top-up chain of CheckoutCallback steps or authorized session requests, and createView
 * sets the wallet view's title, back icon and two button labels.
 */
package app.order3;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.List;
import java.util.Set;

/**
 * The constructor wires the cart, navigator, online-state and payment streams, and handleEvent
 * acts on WalletAction ordinals. Every subscription is added to disposables.
 */
public final class CheckoutScreen extends AbstractOrderScreen {
    /**
     * Top-up starts only when this list is non-null and non-empty; otherwise onEvent shows the
     * add-credit-in-office notice.
     */
    public List availableItems;
    public app.misc.MultiHandler cartKeyHandler;
    public app.misc.MultiHandler cartHelper;
    public cart.CartStore cartRepository;
    public app.misc.MultiHandler settingsHandler;
    public usecases.CommandUseCase orderGateway;
    public app.driver.online.OnlineStateLoader onlineStateLoader;
    /**
     * Menu action 0 sends this list in an authorized request and does nothing while it is null.
     */
    public List pendingItems;
    /**
     * Session manager that runs each authorized request issued in onEvent; initState sets it.
     */
    public sessions.SessionManager presenter;
    public usecases.QueryUseCase storageAdapter;
    public app.dispatch6.PaymentFlow paymentFlow;
    /**
     * Created once in the constructor from the checkout cache's current entries. Its subject joins
     * the combined stream, and hub and entry changes reach it through CartCallback codes 1 and 0.
     */
    public final cartstate.CartState stateHolder;
    public state.StateContainer container;
    /**
     * Built in initState from the handler set, cart, payment flow and ten repository wrappers, in
     * that argument order.
     */
    public app.dispatch6.PaymentMethodRepository checkoutUseCase;
    public usecases.QueryUseCase paymentGateway;
    /** The screen context the payment steps open their linking screens with (initState sets it). */
    public app.factory.ScreenContext flowContext;
    /** The signed-in driver's account state: its currency is the wallet's (initState sets it). */
    public DriverAccountTracker analyticsTracker;

    public CheckoutScreen(app.di.AppComponent args, payment.PaymentResult result) {
        super(args);
        // errConsumer is the second argument of every observer below; ignore and noAction fill the
        // other positions of each wrapping step.
        p60.f_2 errConsumer = r60.f_2.f;
        r60.c_2 noAction = r60.f_2.c;
        p60.f_2 ignore = r60.f_2.d;

        this.viewOptions = new options.ViewOptions(
                19);
        eventhub.EventHub hub = eventHub();
        // Reads the checkout cache through container, which initState assigns; the state holder
        // starts from the cache's current entry values and null.
        this.stateHolder = new cartstate.CartState(((storage.CheckoutCache) ((holders.Box) this.container.holder).value).store.state.entries.values(), null);
        // A null result skips this branch, so no payment-event subscription is made and only the
        // four streams below are watched.
        if (result != null) {
            data.KeyValueStore keyValueStore = (data.KeyValueStore) this.settingsHandler.target;
            // Both stored payment order entries are removed as soon as a result arrives, before
            // any payment event is handled.
            keyValueStore.remove("PAYMENT_ORDER_ID");
            keyValueStore.remove("PAYMENT_ORDER_KEY");

            sendWithData(app.ui.events.WalletScreenEvent.SHOW_PAYMENT_PROCESSING_DIALOG, result.details);

            m70.b_2 paymentEvents = ((repo.PaymentRepository) this.paymentFlow.source).events.stream;
            mappers.ResultMapper mapper = new mappers.ResultMapper(
                    result, 2);

            // Payment events go through a ResultMapper bound to this result in mode 2, then
            // PaymentCallback 29 and CheckoutCallback 10 are attached, in that order.
            m60.m matching = app.payment3.q_2.e(new z60.c_2(paymentEvents, mapper, 5));
            lambdas.PaymentCallback paymentCallback = new lambdas.PaymentCallback(
                    29, this, result);

            m60.m handled = app.payment3.q_2.e(new z60.s_2(matching, paymentCallback, ignore, noAction));
            CheckoutCallback finishCallback = new CheckoutCallback(
                    this,
                    10);

            // finishCallback sits in the second handler position, where paymentCallback sat in the
            // first, so the two are attached at different positions of the stream.
            m60.m finished = app.payment3.q_2.e(new z60.s_2(handled, ignore, finishCallback, noAction));
            u60.i_2 paymentObserver = new u60.i_2(ignore, errConsumer);
            finished.d(paymentObserver);
            n60.c_2[] paymentSubscriptions = {paymentObserver};
            disposables.d(paymentSubscriptions);
        }
        m60.m navigatorChanges = this.navigator.updates();

        CheckoutCallback navigatorCallback = new CheckoutCallback(
                this,
                11);

        m60.m navigatorUpdates = app.payment3.q_2.e(new z60.s_2(navigatorChanges, navigatorCallback, ignore, noAction));
        m70.b_2 cartSubject = (m70.b_2) this.stateHolder.subject;
        m60.m cartItems = this.cartRepository.items();
        orderflow.CartFilter cartFilter = new orderflow.CartFilter(
                4);

        m60.m filteredItems = app.payment3.q_2.e(new z60.d0_2(cartItems, cartFilter, 3));
        CheckoutCallback itemsCallback = new CheckoutCallback(
                this,
                12);

        // Joins navigator updates after CheckoutCallback 11, the cart-state subject, and cart
        // items passed through CartFilter 4 and CheckoutCallback 12; Combiner 7 is passed last.
        m60.m combined = m60.m.a(navigatorUpdates, cartSubject, app.payment3.q_2.e(new z60.s_2(filteredItems, itemsCallback, ignore, noAction)), new combiners.Combiner(7));

        CheckoutCallback combinedCallback = new CheckoutCallback(this, 13);

        u60.i_2 combinedObserver = new u60.i_2(combinedCallback, errConsumer);
        combined.d(combinedObserver);
        m60.m hubChanges = hub.changes;
        // Hub changes and cache entry changes both go to the same state holder, through
        // CartCallback codes 1 and 0 respectively.
        CartCallback hubCallback = new CartCallback(this.stateHolder, 1);

        u60.i_2 hubObserver = new u60.i_2(hubCallback, errConsumer);
        hubChanges.d(hubObserver);
        m60.m entryChanges = ((storage.CheckoutCache) ((holders.Box) this.container.holder).value).store.state.entryChanges;

        CartCallback entryCallback = new CartCallback(this.stateHolder, 0);

        u60.i_2 entryObserver = new u60.i_2(entryCallback, errConsumer);
        entryChanges.d(entryObserver);
        m60.m onlineStates = this.onlineStateLoader.observe();

        CheckoutCallback onlineCallback = new CheckoutCallback(
                this,
                7);

        u60.i_2 onlineObserver = new u60.i_2(onlineCallback, errConsumer);
        onlineStates.d(onlineObserver);
        // The payment observer, when there is one, was already added to disposables above; these
        // four are added together here.
        n60.c_2[] subscriptions = {combinedObserver, hubObserver, entryObserver, onlineObserver};
        disposables.d(subscriptions);
    }

    @Override
    public final void initState(di.ScreenComponent component) {
        // If initState runs inside super(args), an initializer added to any of these fields would
        // run afterwards and overwrite the value set here.
        this.navigator = component.navigator();
        this.registry = component.registry();
        modules.RepositoryModule repositories = component.repositories;
        repo.OrderRepository orderRepository = (repo.OrderRepository) repositories.orders.get();
        this.cartHelper = new app.misc.MultiHandler(
                orderRepository, 6);
        var core = component.core;
        sessions.SessionManager sessionManager = core.sessionManager();
        ld_2.a(sessionManager);
        this.presenter = sessionManager;
        Set handlerSet = (Set) ((app.providers.Provider2) core.handlerSet).get();
        ld_2.a(handlerSet);
        cart.CartStore cartStore = component.cart();
        app.dispatch6.PaymentFlow flow = component.paymentFlow();
        app.inject.StreamSubscriber paymentRepository = (app.inject.StreamSubscriber) repositories.payments.get();
        ld_2.a(paymentRepository);
        repo.AddressRepository addressRepository = (repo.AddressRepository) repositories.addresses.get();
        ld_2.a(addressRepository);
        usecases.QueryUseCase addressUseCase = new usecases.QueryUseCase(
                addressRepository);
        repo.DeliveryRepository deliveryRepository = (repo.DeliveryRepository) repositories.deliveries.get();
        ld_2.a(deliveryRepository);
        app.misc.MultiHandler deliveryHandler = new app.misc.MultiHandler(
                deliveryRepository,
                9);
        repo.MenuRepository menuRepository = (repo.MenuRepository) repositories.menus.get();
        ld_2.a(menuRepository);
        usecases.CommandUseCase menuUseCase = new usecases.CommandUseCase(
                menuRepository);
        repo.CouponRepository couponRepository = (repo.CouponRepository) repositories.coupons.get();
        ld_2.a(couponRepository);
        usecases.QueryUseCase couponUseCase = new usecases.QueryUseCase(
                couponRepository);
        repo.WalletRepository walletRepository = (repo.WalletRepository) repositories.wallets.get();
        ld_2.a(walletRepository);
        usecases.QueryUseCase walletUseCase = new usecases.QueryUseCase(
                walletRepository);
        repo.TipRepository tipRepository = (repo.TipRepository) repositories.tips.get();
        ld_2.a(tipRepository);
        usecases.CommandUseCase tipUseCase = new usecases.CommandUseCase(
                tipRepository);
        repo.InvoiceRepository invoiceRepository = (repo.InvoiceRepository) repositories.invoices.get();
        ld_2.a(invoiceRepository);
        usecases.CommandUseCase invoiceUseCase = new usecases.CommandUseCase(
                invoiceRepository);
        repo.StoreRepository storeRepository = (repo.StoreRepository) repositories.stores.get();
        ld_2.a(storeRepository);
        usecases.QueryUseCase storeUseCase = new usecases.QueryUseCase(
                storeRepository);
        settings.Settings settingsStore = repositories.settings();
        app.misc.MultiHandler settingsAccess = new app.misc.MultiHandler(
                settingsStore, 8);

        // The thirteen arguments are positional, so their order must match the
        // PaymentMethodRepository constructor. The deliveries handler uses mode 9 and the settings
        // handler mode 8.
        this.checkoutUseCase = new app.dispatch6.PaymentMethodRepository(handlerSet, cartStore, flow, paymentRepository, addressUseCase, deliveryHandler, menuUseCase, couponUseCase, walletUseCase, tipUseCase, invoiceUseCase, storeUseCase, settingsAccess);
        this.cartRepository = component.cart();
        // The wallet, invoice, delivery and store repositories are fetched again for the screen's
        // own gateways, apart from the wrappers handed to checkoutUseCase.
        repo.WalletRepository gatewayRepository = (repo.WalletRepository) repositories.wallets.get();
        ld_2.a(gatewayRepository);
        this.paymentGateway = new usecases.QueryUseCase(
                gatewayRepository);
        repo.InvoiceRepository gatewayInvoices = (repo.InvoiceRepository) repositories.invoices.get();
        ld_2.a(gatewayInvoices);
        this.orderGateway = new usecases.CommandUseCase(
                gatewayInvoices);
        repo.DeliveryRepository keyDeliveries = (repo.DeliveryRepository) repositories.deliveries.get();
        ld_2.a(keyDeliveries);
        this.cartKeyHandler = new app.misc.MultiHandler(
                keyDeliveries,
                9);
        repo.StoreRepository adapterStores = (repo.StoreRepository) repositories.stores.get();
        ld_2.a(adapterStores);
        this.storageAdapter = new usecases.QueryUseCase(
                adapterStores);
        data.KeyValueStore keyValueStore = component.dataModule.keyValueStore();
        ld_2.a(keyValueStore);
        // The constructor takes this handler's target back out as a KeyValueStore to remove the
        // payment order keys, so its target must stay a KeyValueStore.
        this.settingsHandler = new app.misc.MultiHandler(
                keyValueStore,
                11);
        this.onlineStateLoader = component.onlineStateLoader();
        this.paymentFlow = component.paymentFlow();
        this.container = component.container();
        this.flowContext = component.eventBus.provideScreenContext();
        this.analyticsTracker = component.createAnalyticsTracker();
    }

    /** The account info the wallet menu was last built from (null before the first). */
    public app.api.AccountInfo accountInfo;

    /** The card list changed: the wallet menu is built again from the last account info. */
    public void refreshItems() {
        // The menu's payment-methods entry follows the card list, so it is rebuilt (CheckoutCallback 13).
        if (accountInfo != null) {
            new CheckoutCallback(this, 13).accept(accountInfo);
        }
    }

    @Override
    public final void onEvent(app.bus.Event event) {
        // Any event that is not a LoadEvent fails this cast with ClassCastException.
        app.bus.TypedEvent checkoutEvent = (app.ui.actions.LoadEvent) event;
        // This branches on ordinals, so reordering WalletAction or MenuAction changes
        // behaviour. Unlisted ordinals are ignored.
        switch (((app.ui.actions.WalletAction) checkoutEvent.type).ordinal()) {
            case 0:
                close();
                return;
            case 1:
                List items = this.availableItems;
                // A null or empty list skips the payment chain and goes on to the
                // add-credit-in-office notice below.
                if (items != null && !items.isEmpty()) {
                    payment.PaymentRequest request = new payment.PaymentRequest();
                    request.type = model.PaymentType.CREDIT;
                    // The amount is taken from the navigator's snapshot value at the moment the
                    // action arrives.
                    request.amount = l4_2.c(this.navigator.snapshot().value);

                    m60.t_2 firstItems = this.cartRepository.items().k();
                    orderflow.PaymentMapper paymentMapper = new orderflow.PaymentMapper(request, 2);

                    // Run the payment steps in order
                    m60.h_2 steps = app.payment3.q_2.f(new a70.m(firstItems, paymentMapper, 1)).o();
                    // Codes 0 to 6, 8 and 9 are chained in that order, each wrapping the chain
                    // before it. Code 7 serves online-state updates and 10 to 13 the constructor's
                    // streams, so they are left out.
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 0), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 1), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 2), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 3), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 4), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 5), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 6), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 8), 0));
                    steps = app.payment3.q_2.d(new x60.p_2(steps, new CheckoutCallback(this, 9), 0));

                    // ErrorLogHandler is attached after the last step, and the final disposable is
                    // tracked.
                    m60.h_2 reported = steps.e(new app.driver.flow.ErrorLogHandler(errorLogger, 11));
                    p60.i_2 predicate = r60.f_2.g;
                    disposables.d(app.payment3.q_2.d(new x60.o_2(reported, predicate, 1)).n());
                    return;
                }

                send(app.ui.events.WalletScreenEvent.SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION);
                return;
            case 2:
                // Wallet action 2 sends SessionRequest 18 with SessionErrorHandler 21 through
                // runAuthorized on this screen, and the result goes into disposables.
                disposables.d(this.presenter.runAuthorized(this, new sessions.SessionRequest(this.presenter, 18), new sessions.SessionErrorHandler(this.presenter, 21)).j());
                return;
            case 3:
                // The payload is cast to MenuAction, so a menu event must carry one; unlisted menu
                // ordinals do nothing.
                switch (((app.ui.menu.MenuAction) checkoutEvent.payload).ordinal()) {
                    case 0:
                        List pending = this.pendingItems;
                        if (pending != null) {
                            disposables.d(this.presenter.runAuthorized(this, new sessions.SessionListRequest(this.presenter, pending, 3), new sessions.SessionErrorHandler(this.presenter, 28)).j());
                        }
                        return;
                    case 1:
                        disposables.d(this.presenter.runAuthorized(this, new sessions.SessionRequest(this.presenter, 21), new sessions.SessionErrorHandler(this.presenter, 25)).j());
                        return;
                    case 2:
                        disposables.d(this.presenter.runAuthorized(this, new sessions.SessionRequest(this.presenter, 22), new sessions.SessionErrorHandler(this.presenter, 26)).j());
                        return;
                    case 3:
                        // Unlike menu actions 1 and 2, this pairs request 25 with
                        // SessionErrorAction 2 instead of a SessionErrorHandler.
                        disposables.d(this.presenter.runAuthorized(this, new sessions.SessionRequest(this.presenter, 25), new sessions.SessionErrorAction(this.presenter, 2)).j());
                        return;
                    default:
                        return;
                }
            case 4:
                // Hides the dialog the constructor shows when it receives a payment result.
                send(app.ui.events.WalletScreenEvent.HIDE_PAYMENT_PROCESSING_DIALOG);
                return;
            default:
                return;
        }
    }

    @Override
    public final ui.ScreenView createView() {
        app.driver.history.HistoryController view = new app.driver.history.HistoryController(getScreenContext(), 2);
        labels.CheckoutStrings checkoutStrings = ((app.text.DriverStrings) view.texts()).checkoutTexts();

        // The presenter is cast to WalletScreenModel, so a view with another presenter type fails
        // here.
        wy.WalletScreenModel binding = (wy.WalletScreenModel) view.presenter;

        // Title, left-arrow icon and the top-up and transfer button labels all come from the
        // checkout strings.
        binding.panelState.setValue(checkoutStrings.title());
        binding.screenState.setValue(view.iconProvider.get("ARROW_LEFT"));
        binding.topUpButton.setValue(checkoutStrings.primaryAction());
        binding.transferButton.setValue(checkoutStrings.secondaryAction());
        return view;
    }
}
