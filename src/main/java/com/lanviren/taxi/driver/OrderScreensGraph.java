package com.lanviren.taxi.driver;

import android.content.Context;
import app.core.AppSession;
import app.di.AppComponent;
import app.di.MessageRouter;
import app.dispatch2.CoreServiceFactory;
import app.driver.online.AcceptedOfferHandler;
import app.inject.InstanceHolder;
import app.logging.PermissionManager;
import app.logging.PermissionType;
import app.money.ServerClock;
import app.navigation.OrderNavigator;
import app.ordercontext.ChatContext;
import app.payment4.OfferRepository;
import app.services.OrderServices;
import app.settings.SettingsProvider;
import app.storage.OrderStorage;
import app.storage.PreferenceStore;
import app.units.MeasurementUnit;
import data.EtaService;
import di.ScreenComponent;
import java.util.ArrayList;
import java.util.function.Consumer;
import modules.RepositoryModule;
import settings.OfferSettings;

/**
 * The order screens' part of the app graph (the offer, trip, payment and rating screens): what
 * their presenters take from the screen component when they are made (AbstractOrderScreen.initState).
 * DriverApp binds it once its screen component is built.
 */
public final class OrderScreensGraph {
    /** The overlays the order screens show on the map now. */
    public static final java.util.Set<Object> OVERLAYS = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The bounds the order screens last moved the map's camera to, or null. */
    public static volatile Object cameraBounds;

    private OrderScreensGraph() {
    }

    public static void bind(DriverApp driverApp, AppComponent component, ScreenComponent screens) {
        Context context = driverApp;
        // The server clock the screens read: the app module's, which the server's pings set (the
        // device's time until the first one). (The app component's clockProvider, CoreServiceFactory
        // kind 18, is the driver's status store that its tripRepository builds the online switch
        // from, below.)
        ServerClock clock = component.clock;
        component.core.clockProvider = () -> clock;
        component.containerScope.serverClockProvider = () -> clock;
        component.session.clock = clock;
        MessageRouter router = (MessageRouter) component.dispatcherProvider.get();

        // The online switch's parts, as the app component's tripRepository builds the online status
        // controller of the location screens from them (ServiceFactory kind 3): the app's driver
        // status store (CoreServiceFactory kind 18, the one the app's online switch keeps), the
        // payment coordinator (AuthServiceFactory kind 6) and the background restrictions (none
        // until a page sets them).
        CoreServiceFactory.bind(18, factory -> driverApp.getOnlineStatus().state);
        // Its settings state (ValueSource) gives the working radius page its limits (TimerSettings:
        // the radius steps between a tenth of its duration and all of it); guess: the tree has no
        // source of these limits, so they are the store's default radius (app.settings.SettingsStore).
        app.values.ValueState radiusLimits = new app.values.ValueState();
        radiusLimits.timerSettings = new app.model.TimerSettings();
        radiusLimits.timerSettings.duration = new app.settings.SettingsStore.Defaults().searchRadius;
        app.dispatch2.AuthServiceFactory.bind(6, factory -> new app.payment4.PaymentCoordinator(new app.session.ResetSignal(), new app.values.ValueSource() {
            private final m70.b_2 changes = m70.b_2.F(app.rx.SharedInstance.INSTANCE);
            private final app.values.ValueState state = radiusLimits;

            @Override
            public m70.b_2 changes() {
                return changes;
            }

            @Override
            public Object firstValue() {
                return null;
            }

            @Override
            public Object secondValue() {
                return null;
            }

            @Override
            public app.values.ValueState getState() {
                return state;
            }
        }));
        if (component.appModule.restrictionsRef == null) {
            component.appModule.restrictionsRef = () -> null;
        }

        // The driver's settings as the server last took them (its answer to a save); the working
        // radius page (CoreServiceFactory kind 24, the app component's vehicleService) saves its
        // radius with them. A save the server did not answer is logged, and the page stays as it is.
        app.settings.SettingsStore driverSettings = new app.settings.SettingsStore(component.appModule.createSession().preferences());
        // The driver's settings as the offer screens read them: the working radius saved, else the
        // default one. guess: metric units and no offer timeout of the driver's own (each offer
        // brings its end).
        SettingsProvider.Config config = new SettingsProvider.Config(null, driverSettings.defaults().searchRadius, MeasurementUnit.METRIC);
        SettingsProvider settings = new SettingsProvider() {
            @Override
            public Config getConfig() {
                return config;
            }

            @Override
            public Long getTimestamp() {
                return driverSettings.currentRadius();
            }
        };
        screens.settingsProvider = () -> settings;

        // The driver's contacts and settings requests, through the order manager.
        orders.OrderManager requests = router.messageSink;
        app.payment4.ContactsRepository contacts = new app.payment4.ContactsRepository(new app.payment4.ContactsRepository.Source(
                new app.di.ApiHolder(new app.di.ApiHolder.Api() {
                    @Override
                    public m60.h_2 loadPage(api.PageRequest request) {
                        return requests.requestMaybe(request);
                    }

                    @Override
                    public app.rx.SingleTask requestContacts(app.api.ContactsRequest request) {
                        return requests.send(request);
                    }

                    @Override
                    public m60.a_2 updateSettings(app.api.DriverSettings settings) {
                        return m60.a_2.from(requests.send(settings).rx()
                                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post))
                                .doOnSuccess(answer -> driverSettings.settings = (app.api.DriverSettings) answer).ignoreElement()
                                .onErrorResumeNext(error -> {
                                    app.format.CardFormatter.forClass(OrderScreensGraph.class).warn("The settings were not saved", error);
                                    return io.reactivex.rxjava3.core.Completable.never();
                                }));
                    }
                })));
        screens.contactsProvider = () -> contacts;
        app.payment4.DependencyHolder radiusSettings = new app.payment4.DependencyHolder(
                new app.adapter.TypeSystemAdapter(0, contacts.source.apiHolder, driverSettings));
        CoreServiceFactory.bind(24, factory -> radiusSettings);

        // The screen context the order screens open their child screens in (through the app's page
        // launcher), unless a screen host set one already.
        if (driverApp.tracker.current == null) {
            driverApp.tracker.current = new app.factory.ScreenContext(component, new PageLauncher(driverApp));
        }

        // The map platform the order screens draw over: their map tasks run on the main thread, and
        // the route panel asks for the driver's location through the app state's permissions.
        android.os.Handler mainThread = new android.os.Handler(android.os.Looper.getMainLooper());
        app.state.AppState appState = screens.appState;
        PermissionManager permissions = new PermissionManager() {
            @Override
            public int getStatus(PermissionType permission) {
                // 1: granted; 2: to be asked of the system.
                return appState.permissionStatus().check(permission) == 1 ? 1 : 2;
            }

            @Override
            public boolean isRequestInProgress() {
                return false;
            }

            @Override
            public void requestSystemPermission(PermissionType permission, Consumer consumer) {
                driverApp.requestMissingPermissions(permission);
                consumer.accept(appState.permissionStatus().check(permission) == 1);
            }
        };
        // The same permissions for the screens that ask the container scope (the profile screen's
        // CALL_PHONE for the emergency number, its photo's camera and gallery).
        component.containerScope.permissionManager = () -> permissions;
        mapping.MapPlatform platform = new mapping.MapPlatform() {
            @Override
            public mapping.MapContext getEventBus() {
                return mainThread::post;
            }

            @Override
            public PermissionManager getClock() {
                return permissions;
            }
        };
        screens.mapPlatformProvider = () -> platform;
        // What the offer pushes (velronia.push.VelroNiaController) take: the driver's analytics
        // events, the local pushes, the permission to post them, the remote config's switch for
        // them and the texts they show.
        driver.DriverProvider driverEvents = new driver.DriverProvider();
        offerdata.OfferStore offerPushes = new offerdata.OfferStore(context);
        settings.AppSettings offerPushSettings = new settings.AppSettings(new remoteconfig.RemoteConfig(Runnable::run));
        component.containerScope.driverProvider = () -> driverEvents;
        component.containerScope.offerStore = () -> offerPushes;
        component.containerScope.permissionManager = () -> permissions;
        component.containerScope.appSettings = () -> offerPushSettings;
        component.containerScope.dataSource = () -> component.appModule.rideState().getSettings();
        // The context orders are shown in (CoreServiceFactory kind 4, the network config's order
        // storage): its route source keeps the overlays the order screens show and the bounds
        // their camera was last moved to, for the map page.
        render.MapRenderer routes = new render.MapRenderer() {
            @Override
            public void draw(app.ui.listeners.MapOverlay overlay) {
                OVERLAYS.add(overlay);
            }

            @Override
            public void remove(app.ui.listeners.MapOverlay overlay) {
                OVERLAYS.remove(overlay);
            }

            @Override
            public void moveCamera(app.geo.WaypointImageView bounds, boolean animate) {
                cameraBounds = bounds;
            }
        };
        OrderStorage orderStorage = new OrderStorage(new InstanceHolder(new OrderServices(new ChatContext(routes))));
        CoreServiceFactory.bind(4, factory -> orderStorage);

        // The offers made to the driver and the driver's answers, which go out through the router.
        OfferRepository offers = new OfferRepository(new OfferRepository.Client(router),
                new OfferRepository.Streams(ArrayList::new));
        PreferenceStore offerPreferences = new PreferenceStore(context.getSharedPreferences("offers", Context.MODE_PRIVATE));
        // The arrival time the driver may pick for an offer without one has no request the tree
        // knows: it fails, and the offer is answered without it.
        AcceptedOfferHandler offerHandler = new AcceptedOfferHandler(offers, new AppSession(),
                new OfferSettings(offerPreferences), new EtaService((offerId, seconds) -> m60.a_2.from(
                        io.reactivex.rxjava3.core.Completable.error(new UnsupportedOperationException("No arrival time request")))));
        screens.offerHandlerProvider = () -> offerHandler;
        component.offerRepository = screens.offerHandlerProvider;
        screens.acceptedOfferHandlerProvider = screens.offerHandlerProvider;
        app.driver.online.OfferSource offerSource = new app.driver.online.OfferSource(
                new app.payment4.DisposableHandle(offers.streams, new app.offers.OfferActions(offers.client)));
        screens.offerSourceProvider = () -> offerSource;
        // The driver's preorders, which the preorders page lists and switches on or off (its
        // settings go out through the router), and the offer entries it lists with them.
        offerSource.repository = new app.preorder.PreorderRepository(router);
        // The feed's later entries: each new list of the pre-order offers the driver holds (none at first).
        offerSource.feed = new app.feed.OfferFeed(new app.pipeline2.StreamCombiner(null, null, 0), m70.b_2.F(new ArrayList<>()));
        offerHandler.source = offerSource;

        RepositoryModule repositories = new RepositoryModule();
        rides.OfferRepository offerScreens = new rides.OfferRepository(new store.OfferStore(component.session));
        repositories.offerRepositoryProvider = () -> offerScreens;
        screens.repositories = repositories;

        app.location.LocationTracker tracker = locationTracker(context, mainThread);
        app.session.DriverSession driverSession = new app.session.DriverSession(tracker);
        // The device's position as the map screens (the working radius, the route picker) read it:
        // the same tracker's fixes, as points.
        yj.LocationProvider positions = new yj.LocationProvider() {
            @Override
            public m60.m observeLocation() {
                return m60.m.from(tracker.locationUpdates().rx().map(fix -> util.Locations.toPoint((app.geo.GeoLocation) fix, geo.LocationProvider.GPS)));
            }

            @Override
            public model.GeoPoint lastLocation() {
                return util.Locations.toPoint(tracker.lastLocation(), geo.LocationProvider.GPS);
            }
        };
        integration.ServiceDispatcher locationService = new integration.ServiceDispatcher(positions, 0);
        screens.locationServiceProvider = () -> locationService;
        // The order screens' parts (the order details page takes them): the request cache, whose
        // stream of an order the screens of that order share, and the service dispatcher of the
        // order's actions (guess: the screens' one, the position service; nothing reads it yet).
        modules.OrderModule orderModule = new modules.OrderModule();
        actions.ProviderHolder.Streams orderStreams = new actions.ProviderHolder.Streams();
        app.dispatch6.AcsRequest orderRequests = new app.dispatch6.AcsRequest(0);
        orderRequests.streamCache = new actions.ProviderHolder(() -> orderStreams);
        orderModule.acsRequestProvider = () -> orderRequests;
        orderModule.serviceDispatcherProvider = () -> locationService;
        screens.orderModule = orderModule;
        screens.driverSessionProvider = () -> driverSession;
        session.SessionState sessionState = new session.SessionState();
        screens.sessionStateProvider = () -> sessionState;
        // An offer's address keys as the offer screens show them: a pickup or place by its name.
        app.tokens.TokenHolder addresses = key -> {
            geo.Place place = key instanceof geo.Pickup ? ((geo.Pickup) key).place : key instanceof geo.Place ? (geo.Place) key : null;
            return place != null && place.name != null ? new util.TextValue(place.name) : null;
        };
        screens.addressResolverProvider = () -> addresses;
        // The same, as the token provider gives it to an order's presenter (OrderPresenter).
        CoreServiceFactory.bind(3, factory -> addresses);
        OrderNavigator navigator = screens.navigation.orderNavigator();
        screens.navigatorProvider = () -> navigator;
        // What the presenter of a driver's order (OrderPresenter, the assigned pre-order's page)
        // takes from the app module: the requests it sends with the driver's user data (through the
        // order manager), the scheduler they go out on (the main thread, where its page hears the
        // answers), and the parts its page's OfferPresenter is made with (the ride state, the
        // design's icons and the main thread, as the offer screens').
        screens.appModule.userProvider = () -> (app.user.UserRepository) requests::send;
        screens.appModule.lifecycleState = app.delegate.TaskRunners.main;
        xk.ScreenContext offerViews = screens.core.viewContext();
        screens.appModule.offerDataSource = new app.commands.OfferDataSource(
                ((app.session2.RideServices) offerViews.services).rideState, offerViews.icons, app.delegate.TaskRunners.main);

        // What the trip's page on the way (DriverOnTheWayController.initState) takes besides the
        // core services: the order's chats, the driver's orders and the linked order (none yet);
        // the order's live service (its status feed, its events and the steps, which go out through
        // the order manager); the tracking settings.
        core.CoreComponent core = screens.core;
        if (core.servicesProvider == null) {
            core.servicesProvider = () -> null;
        }
        app.messaging.ChatPresenter chats = new app.messaging.ChatPresenter(new PageLauncher(driverApp));
        screens.chatModule = new ScreenComponent.ChatModule();
        screens.chatModule.chatPresenterProvider = () -> chats;
        app.repo.ChatRepository.Cache chatCache = new app.repo.ChatRepository.Cache();
        app.store.OrderStateStore orderStates = new app.store.OrderStateStore(new app.repo.ChatRepository(() -> chatCache));
        screens.stores = new ScreenComponent.Stores();
        screens.stores.orderStateStoreProvider = () -> orderStates;
        app.chat.ChatStore chatStore = new app.chat.ChatStore();
        screens.chatStoreProvider = () -> chatStore;
        app.store.OrderStore orderStore = new app.store.OrderStore();
        screens.orderStoreProvider = () -> orderStore;
        app.source.ServiceHolder linkedOrders = new app.source.ServiceHolder(new app.remote.LinkedOrderAdapter());
        screens.linkedOrderSourceProvider = () -> linkedOrders;
        app.remote.OrderApi orderApi = new app.remote.OrderApi() {
            @Override
            public m60.m vehicleUpdates(app.model.Destination vehicleId) {
                return m60.m.from(io.reactivex.rxjava3.core.Observable.never());
            }

            @Override
            public m60.t_2 loadOrder(api.OrderRequest request) {
                // The answer comes on the main thread, where the order's details page hears it. Each
                // subscription sends the request, so that the page's retry asks again.
                return m60.t_2.from(io.reactivex.rxjava3.core.Single.defer(() -> requests.send(request).rx())).observeOn(app.delegate.TaskRunners.main);
            }
        };
        screens.orderApiProvider = () -> orderApi;
        m70.b_2<Object> statusFeed = m70.b_2.E();
        m70.h_2<Object> orderEvents = new m70.h_2<>();
        app.service.OrderService orderService = new app.service.OrderService() {
            @Override
            public m60.m getStatusFeed() {
                return statusFeed;
            }

            @Override
            public m60.m getEvents() {
                return orderEvents;
            }

            @Override
            public m60.a_2 cancelPoint(Object orderId, int pointIndex, Object details) {
                // The driver's cancellation, with where and when it was made; the server answers
                // whether it went through (CancellationResult), on the main thread.
                java.util.Map<?, ?> at = (java.util.Map<?, ?>) details;
                app.api.CancelOrderRequest cancel = new app.api.CancelOrderRequest();
                cancel.order = (app.model.Destination) orderId;
                cancel.pointIndex = pointIndex;
                cancel.latitude = (Double) at.get("latitude");
                cancel.longitude = (Double) at.get("longitude");
                cancel.time = ((Number) at.get("time")).longValue();
                return m60.a_2.from(requests.send(cancel).rx()
                        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread::post))
                        .flatMapCompletable(answer -> ((app.api.CancellationResult) answer).success ? io.reactivex.rxjava3.core.Completable.complete()
                                : io.reactivex.rxjava3.core.Completable.error(new IllegalStateException("The server refused " + cancel))));
            }

            @Override
            public m60.t_2 changeStatus(app.api.StatusChange change) {
                // The server answers whether it took the change (StatusResult), on the main thread;
                // the order's new state follows as its push (OrderUpdate). Each subscription sends
                // the change, so that the payment page's confirmation retry asks again.
                return m60.t_2.from(io.reactivex.rxjava3.core.Single.defer(() -> requests.send(change).rx())
                        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread::post))
                        .flatMap(answer -> ((app.api.StatusResult) answer).success ? io.reactivex.rxjava3.core.Single.just(answer)
                                : io.reactivex.rxjava3.core.Single.error(new IllegalStateException("The server refused " + change))));
            }
        };
        // Each new status of the driver's order moves the trip to its page (once the screen that
        // asked for it has taken the answer).
        statusFeed.subscribe((p60.f_2) status -> mainThread.post(() -> followTrip(driverApp, component, (app.api.OrderStatus) status)));
        // The payment page's requests: the tariff's total moves the order on to its payment, and
        // how it was paid goes to the server.
        di.PaymentApi paymentApi = new di.PaymentApi(new di.PaymentApi.Service() {
            @Override
            public m60.a_2 notifyPayment(model.NotifyPaymentRequest request) {
                app.api.TripPaymentRequest payment = new app.api.TripPaymentRequest();
                payment.order = request.orderId;
                payment.paymentType = request.paymentType;
                payment.amount = request.cost;
                return m60.a_2.from(requests.send(payment).rx().observeOn(
                        io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread::post)).ignoreElement());
            }

            @Override
            public m60.a_2 confirmTotal(model.ConfirmTotalRequest request) {
                if (request.cost != null) {
                    return m60.a_2.from(io.reactivex.rxjava3.core.Completable.error(
                            new UnsupportedOperationException("No request for a total of the driver's own")));
                }
                app.api.StatusChange change = new app.api.StatusChange();
                change.order = request.orderId;
                change.status = app.api.OrderStatus.PAYMENT;
                return orderService.changeStatus(change).ignoreElement();
            }

            @Override
            public m60.a_2 reportPaymentFailure(model.PaymentFailureRequest request) {
                app.api.PaymentFailureReport report = new app.api.PaymentFailureReport();
                report.order = request.orderId;
                report.reason = request.reason;
                report.comment = request.comment;
                return m60.a_2.from(requests.send(report).rx().observeOn(
                        io.reactivex.rxjava3.schedulers.Schedulers.from(mainThread::post)).ignoreElement());
            }
        });
        offerSource.api = new app.driver.online.OfferSource.Api(new app.driver.online.OfferSource.Payments(paymentApi));
        // The payment page's pending notification of a payment goes through the same API.
        driverApp.orderCache.paymentRequest.api = paymentApi;
        // The rating page's parts: the driver's trip, the trip payments' updates (no repayment
        // source yet) and where the ratings go, with the rated orders kept.
        screens.tripStateProvider = () -> tripOrder;
        app.billing.BillingService billing = new app.billing.BillingService(null);
        screens.billingProvider = () -> billing;
        offerSource.ratings = new app.repository.RatingRepository(new app.remote.RatingApi(requests), new app.cache.OrderCache());
        app.driver.online.OfferSource.Api orderData = offerSource.api;
        requests.singleSource.rx().ofType(app.api.OrderUpdate.class).subscribe(
                message -> mainThread.post(() -> {
                    startPreorder(driverApp, component, offerSource, (app.api.OrderUpdate) message);
                    takeOrderUpdate(orderData, statusFeed, (app.api.OrderUpdate) message);
                }));
        app.tracking.ServiceBundleHolder.Services services = () -> orderService;
        screens.servicesProvider = () -> services;
        screens.vehicleServiceProvider = () -> null;
        screens.vehicleStateProvider = () -> null;
        screens.preferencesProvider = () -> () -> false;
        app.store.NotificationStore notifications = new app.store.NotificationStore(null, null);
        screens.notificationStoreProvider = () -> notifications;

        // Each order the server offers becomes an offer on the offer streams, and an instant one
        // opens its page with its presenter.
        requests.singleSource.rx().ofType(app.api.OrderOffer.class).subscribe(
                message -> mainThread.post(() -> showOffer(driverApp, component, offers, offerSource, (app.api.OrderOffer) message)));
        // An offer that came in the background opens when the app comes back to the front.
        driverApp.getForegroundActivities().subscribe((p60.f_2) front -> {
            if (((java.util.Optional<?>) front).isPresent()) {
                new ArrayList<>(WAITING_OFFERS.keySet()).forEach(id -> openOffer(driverApp, id));
            }
        });
        // An offer whose acceptance the server took (its answer to the accept, a SubscriptionChange
        // of kind 0) is the driver's order from then on: its page on the way opens, once (the
        // offer goes out again with its answer, e.g. from a late subscriber of the accept).
        offers.offerUpdates.d(new u60.i_2((p60.f_2) changed -> {
            Object acceptance = ((app.orders.Offer) changed).acceptance;
            if (changed instanceof app.offers.VelroNia && acceptance instanceof app.api.SubscriptionChange
                    && ((app.api.SubscriptionChange) acceptance).kind == 0 && takenAcceptances.add(acceptance)) {
                // An accepted pre-order is the driver's for later: it joins the driver's preorders.
                mainThread.post(((app.offers.VelroNia) changed).preorder ? () -> assignPreorder(offerSource, (app.offers.VelroNia) changed)
                        : () -> showTrip(driverApp, component, (app.offers.VelroNia) changed));
            }
        }, r60.f_2.f));
        // An offer whose decline the server confirmed (offerRemovals) leaves the feed's offers.
        offers.offerRemovals.d(new u60.i_2((p60.f_2) removed -> mainThread.post(() -> leaveFeed(offerSource, removed)), r60.f_2.f));
    }

    /**
     * The driver's order made of the accepted offer: the driver on the way to its pickup (STARTED),
     * its stops with their addresses (the pickup's and the drop-off's). Its page on the way opens
     * for a DriverOnTheWayController the way the app's state flow opens its pages
     * (DriverChildFlow in state ON_THE_WAY, ActionConsumer type 2).
     */
    static void showTrip(DriverApp driverApp, AppComponent component, app.offers.VelroNia offer) {
        app.orders.Order order = orderOf(offer, app.api.OrderStatus.STARTED);
        tripOrder = order;
        tripPage = null;
        showTripPage(driverApp, component, order);
    }

    /** The driver's order made of the offer, in status: its stops with their addresses (the pickup's and the drop-off's). */
    static app.orders.Order orderOf(app.offers.VelroNia offer, app.api.OrderStatus status) {
        app.orders.Order order = new app.orders.Order(offer.getDestination(), status);
        String[] addresses = {offer.item.title, offer.item.subtitle};
        for (Object stop : offer.pickupPoints) {
            model.GeoPoint point = (model.GeoPoint) stop;
            app.geo.GeoLocation location = new app.geo.GeoLocation(point.latitude, point.longitude, 0f, 0f);
            int index = order.stops.size();
            String address = index == 0 ? addresses[0] : index == offer.pickupPoints.size() - 1 ? addresses[1] : null;
            order.stops.add(location);
            order.waypoints.put(index, new app.geo.Waypoint(location, new app.geo.RouteStop(address, null, null)));
        }
        order.info.pickupPoint = order.point(0);
        order.info.chatEnabled = offer.chatEnabled;
        order.item = offer.item;
        order.extras = offer.extras;
        order.estimatedDistance = offer.estimatedDistance;
        order.estimatedTime = offer.getArriveTime();
        order.scheduledTime = offer.scheduledAt();
        return order;
    }

    /**
     * The pre-order the server assigned to the driver (its answer to the accept): it leaves the
     * offers of the feed and joins the driver's preorders, which the preorders page lists.
     */
    static void assignPreorder(app.driver.online.OfferSource offerSource, app.offers.VelroNia offer) {
        leaveFeed(offerSource, offer);
        m70.b_2<Object> preorders = offerSource.repository.preorders;
        ArrayList<Object> orders = new ArrayList<>((java.util.Collection<?>) preorders.G());
        orders.add(orderOf(offer, app.api.OrderStatus.ASSIGNED));
        preorders.onNext(orders);
    }

    /**
     * An assigned pre-order the server started (the driver's start on its page) is the driver's
     * order on its way: it leaves the driver's preorders, its page closes (an update of its order,
     * OrderActionConsumer 5) and its page on the way opens.
     */
    static void startPreorder(DriverApp driverApp, AppComponent component, app.driver.online.OfferSource offerSource, app.api.OrderUpdate update) {
        if (update.status == null || stateOf(update.status) != driverflow.DriverAppState.ON_THE_WAY) {
            return;
        }
        m70.b_2<Object> preorders = offerSource.repository.preorders;
        ArrayList<Object> orders = new ArrayList<>((java.util.Collection<?>) preorders.G());
        for (Object listed : orders) {
            app.orders.Order order = (app.orders.Order) listed;
            if (order.details().destination.equals(update.order)) {
                orders.remove(order);
                preorders.onNext(orders);
                order.status = update.status;
                tripOrder = order;
                tripPage = null;
                showTripPage(driverApp, component, order);
                offerSource.getOfferSubject().onNext(order);
                return;
            }
        }
    }

    /** A sign-out: the driver's pre-orders and the pre-order offers made to the driver leave the lists. */
    static void forgetPreorders(app.driver.online.OfferSource offerSource) {
        offerSource.repository.preorders.onNext(new ArrayList<>());
        ((m70.b_2<Object>) offerSource.feed.updates).onNext(new ArrayList<>());
    }

    /** The offer leaves the feed's offers, which the preorders page lists (the feed tells only a change). */
    static void leaveFeed(app.driver.online.OfferSource offerSource, Object offer) {
        m70.b_2<Object> feed = (m70.b_2<Object>) offerSource.feed.updates;
        ArrayList<Object> offers = new ArrayList<>((java.util.Collection<?>) feed.G());
        if (offers.remove(offer)) {
            feed.onNext(offers);
        }
    }

    /**
     * The server's state of the driver's order: its status, and once the trip ended its cost (and
     * then its payment). The order goes to the orders the payment page follows, and its status on
     * the status feed.
     */
    static void takeOrderUpdate(app.driver.online.OfferSource.Api orderData, m70.b_2<Object> statusFeed, app.api.OrderUpdate update) {
        app.orders.Order order = tripOrder;
        if (order == null || !order.details().destination.equals(update.order)) {
            return;
        }
        if (update.driver != null && order.details().info == null) {
            // The trip's cost as the server counted it.
            app.api.CostInfo cost = new app.api.CostInfo();
            cost.tripCost = com.google.android.gms.internal.measurement.l4_2.b(update.driver);
            cost.total = cost.tripCost;
            order.details().info = cost;
            // guess: the server's tariff prices the trip; the driver takes cash or a terminal
            // payment, and the passenger pays in cash.
            model.OrderSettings settings = new model.OrderSettings();
            settings.tariffMode = model.TariffMode.ENABLED;
            settings.paymentMethods = java.util.List.of(model.PaymentType.CASH, model.PaymentType.TERMINAL);
            settings.confirmationMode = model.PaymentConfirmationMode.AUTOMATIC;
            order.details().settings = settings;
            order.orderDetails().paymentMethods = java.util.List.of(model.PaymentType.CASH);
            model.PaymentOption cash = new model.PaymentOption();
            cash.type = model.PaymentType.CASH;
            order.orderDetails().paymentOptions = java.util.List.of(cash);
        }
        if (update.giveChange != null) {
            order.details().giveChange = update.giveChange;
        }
        if (update.paymentType == model.PaymentStatus.PAID && update.driver != null) {
            model.Payment payment = new model.Payment();
            // guess: paid the way the passenger pays (cash).
            payment.type = model.PaymentType.CASH;
            payment.amount = com.google.android.gms.internal.measurement.l4_2.b(update.driver);
            payment.status = model.PaymentStatus.PAID;
            order.details().paymentInfo.payments = new ArrayList<>(java.util.List.of(payment));
        }
        if (update.status != null) {
            order.status = update.status;
            statusFeed.onNext(update.status);
        }
        orderData.orders.onNext(order);
    }

    /** The server's answers to accepts already taken: each opens its order once. */
    static final java.util.Set<Object> takenAcceptances = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>()));

    /** The driver's order on its way (null: none), the screen of its page and the status that page shows. */
    static volatile app.orders.Order tripOrder;
    static app.screen.PresenterScreen tripPage;
    static app.api.OrderStatus tripPageStatus;

    /**
     * The driver's order moved to status: the trip's page follows. Driving to the pickup, waiting
     * there and each stop of the trip have a page on the way (its stage is fixed when its
     * controller is made); the trip's end (the summary to review, the payment) has the payment
     * page, and a finished order its status and rating page. A cancelled order goes back to the
     * work screen. The page shown so far closes.
     */
    static void followTrip(DriverApp driverApp, AppComponent component, app.api.OrderStatus status) {
        app.orders.Order order = tripOrder;
        if (order == null || status == null || (status == tripPageStatus && status != app.api.OrderStatus.TRANSFERRING) || stateOf(status) == null) {
            return;
        }
        order.status = status;
        if (stateOf(status) == stateOf(tripPageStatus) && stateOf(status) != driverflow.DriverAppState.ON_THE_WAY) {
            // The payment page follows its order itself.
            tripPageStatus = status;
            return;
        }
        if (status == app.api.OrderStatus.TRANSFERRING) {
            // The passenger is on board, or the driver left a further stop: the trip heads to the next stop.
            order.currentStopIndex++;
            order.nextPointIndex = order.currentStopIndex;
        }
        showTripPage(driverApp, component, order);
    }

    /** Opens the page of the order's status with its screen, the way the app's state flow does (DriverChildFlow, ActionConsumer type 2). */
    static void showTripPage(DriverApp driverApp, AppComponent component, app.orders.Order order) {
        app.screen.PresenterScreen previous = tripPage;
        driverflow.DriverAppState state = stateOf(order.status);
        app.screen.PresenterScreen screen = null;
        if (state == driverflow.DriverAppState.ON_THE_WAY) {
            screen = new app.order3.DriverOnTheWayController(component, order);
        } else if (state == driverflow.DriverAppState.PAYMENT) {
            screen = new app.order3.DriverPaymentPresenter(component, order, false);
        } else if (state == driverflow.DriverAppState.PAYMENT_STATUS) {
            screen = new app.order3.PaymentScreenPresenter(component, order);
        } else {
            tripOrder = null;
        }
        tripPage = screen;
        tripPageStatus = order.status;
        // The work screen's back to trip follows the order (DriverMainPresenter.updateBackToTrip).
        if (order.reference().orderId != null) {
            app.driverdata.TripRepository trips = app.wiring.MainComponent.of(component).tripRepository();
            app.trips.Trip trip = new app.trips.Trip(order.reference().orderId.value, order.status, null, null);
            if (app.booking.BookingStatuses.IN_TRIP_STATES.contains(order.status)) {
                trips.store.state.trips.byId.put(trip.id(), trip);
            } else {
                trips.store.state.trips.byId.remove(trip.id());
            }
            trips.store.states.onNext(trip);
        }
        if (previous != null) {
            previous.close();
        }
        if (screen == null) {
            return;
        }
        int pageId = driverApp.controllerManager().newId();
        driverApp.controllerManager().register(pageId, screen);
        closeWith(driverApp, pageId, screen);
        driverflow.DriverChildFlow flow = new driverflow.DriverChildFlow(
                new child.ChildManager(app.format.CardFormatter.forClass(OrderScreensGraph.class), driverApp.getActivityNavigator()));
        flow.requiredSignInState = state;
        new app.animation.ActionConsumer<Integer>(flow, 2).accept(pageId);
    }

    /**
     * The driver goes back to the trip (the work screen's back to trip, app state 2): a trip page
     * left with the back key, which closed its screen, opens again for the order. A paid or unpaid
     * trip is over: its rating page, once closed, does not come back.
     */
    public static void backToTrip(DriverApp driverApp) {
        app.orders.Order order = tripOrder;
        if (order != null && tripPage != null && Boolean.TRUE.equals(tripPage.closed.G())
                && stateOf(order.status) != driverflow.DriverAppState.PAYMENT_STATUS) {
            tripPage = null;
            showTripPage(driverApp, driverApp.appComponent(), order);
        }
    }

    /** The app's state for an order in status: on the way, its payment, the payment's status, the work screen (none), or null. */
    static driverflow.DriverAppState stateOf(app.api.OrderStatus status) {
        switch (status) {
            case STARTED:
            case ARRIVED:
            case TRANSFERRING:
                return driverflow.DriverAppState.ON_THE_WAY;
            case REVIEW_SUMMARY:
            case PAYMENT:
                return driverflow.DriverAppState.PAYMENT;
            case FINISHED_PAID:
            case FINISHED_UNPAID:
                return driverflow.DriverAppState.PAYMENT_STATUS;
            default:
                // A cancelled order has no page; a status the trip's pages don't show keeps the page.
                return status.code <= app.api.OrderStatus.CANCELLED_SERVICE_LEVEL_TOO_HIGH.code ? driverflow.DriverAppState.MAIN : null;
        }
    }

    /**
     * The driver's position as the device's location service gives it (GPS), once the app may
     * read it (asked again while no fix is followed: the driver may grant it while the app runs):
     * each new fix goes to the trip screens.
     */
    static app.location.LocationTracker locationTracker(Context context, android.os.Handler mainThread) {
        m70.b_2<Object> fixes = m70.b_2.E();
        android.location.LocationManager locations = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // (the compat listener: Android 7 to 10 call its provider methods, which have no body in theirs)
        androidx.core.location.LocationListenerCompat listener = fix -> fixes.onNext(
                new app.geo.GeoLocation(fix.getLatitude(), fix.getLongitude(), fix.getBearing(), fix.getAccuracy()));
        java.util.concurrent.atomic.AtomicBoolean started = new java.util.concurrent.atomic.AtomicBoolean();
        Runnable start = () -> {
            if (!started.get() && androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED && started.compareAndSet(false, true)) {
                locations.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1000L, 0f, listener,
                        android.os.Looper.getMainLooper());
            }
        };
        mainThread.post(start);
        return new app.location.LocationTracker() {
            @Override
            public m60.m locationUpdates() {
                start.run();
                return fixes;
            }

            @Override
            public app.geo.GeoLocation lastLocation() {
                start.run();
                return (app.geo.GeoLocation) fixes.G();
            }
        };
    }

    /**
     * The offer the server sent, as the offer screens take it (VelroNia): its pickup (with the
     * pickup address as its place), its stops, the fare, the trip's distance and when it ends. The
     * offer goes out on the offer streams, and its page opens with a VelroNiaFragment as its
     * controller.
     */
    static void showOffer(DriverApp driverApp, AppComponent component, OfferRepository offers,
            app.driver.online.OfferSource offerSource, app.api.OrderOffer message) {
        model.GeoPoint pickupPoint = message.pickup.location;
        ArrayList<model.GeoPoint> stops = new ArrayList<>();
        stops.add(pickupPoint);
        if (message.stops != null) {
            message.stops.forEach(stop -> stops.add(stop.location));
        }
        if (message.dropoff != null) {
            stops.add(message.dropoff.location);
        }
        app.api.ItemRecord item = new app.api.ItemRecord();
        item.id = message.proposal.orderId.value;
        item.title = message.pickupAddress;
        item.subtitle = message.dropoffAddress;
        item.cancelable = true;
        app.offers.VelroNia offer = new app.offers.VelroNia(message.proposal.offerId != null ? message.proposal.offerId : message.proposal.orderId,
                message.scheduledAt != null, api.OrderSource.CREATED_BY_SERVER, item, new geo.Pickup(pickupPoint, new geo.Place(message.pickupAddress)),
                stops, message.proposal.createdAt, message.expiresAt, message.arrivalTime, message.arrivalTime, message.distance);
        if (message.fare != null) {
            entities.FareInfo fare = new entities.FareInfo();
            fare.amount = message.fare.floatValue();
            offer.extras = new orderdata.OrderExtras();
            offer.extras.payment = new entities.PaymentDetails();
            offer.extras.payment.info = fare;
        }
        offer.scheduledAt = message.scheduledAt;
        offer.chatEnabled = Boolean.TRUE.equals(message.chatEnabled);
        // The offer waits for the driver's answer.
        offer.offerDetails = new app.api.OfferDetails();
        ((app.api.OfferDetails) offer.offerDetails).state = app.api.OfferState.PENDING;
        offers.streams.submittedOffers.onNext(offer);
        if (offer.preorder) {
            // A pre-order waits in the feed's offers, which the preorders page lists; the driver
            // opens it from there.
            m70.b_2<Object> feed = (m70.b_2<Object>) offerSource.feed.updates;
            ArrayList<Object> preorderOffers = new ArrayList<>((java.util.Collection<?>) feed.G());
            // One row a job (JobItem.sameItem): an offer made again takes the place of the one listed.
            preorderOffers.removeIf(listed -> ((app.offers.VelroNia) listed).getOrderId().equals(offer.getOrderId()));
            preorderOffers.add(offer);
            feed.onNext(preorderOffers);
            return;
        }
        int pageId = driverApp.controllerManager().newId();
        app.offer.VelroNiaFragment presenter = new app.offer.VelroNiaFragment(component, offer);
        driverApp.controllerManager().register(pageId, presenter);
        closeWith(driverApp, pageId, presenter);
        // An order offered again takes the place of its page still open, so that one answer goes out for it.
        app.offer.VelroNiaFragment shown = OFFER_PAGES.put(offer.getOrderId(), presenter);
        if (shown != null) {
            shown.close();
        }
        presenter.closed.subscribe(closing -> {
            if (Boolean.TRUE.equals(closing)) {
                OFFER_PAGES.remove(offer.getOrderId(), presenter);
            }
        });
        // In the background no page can come to the front: the offer's push (VelroNiaController)
        // tells the driver, and a tap on it or the app back in the front opens the page (openOffer).
        if (!driverApp.getForegroundActivities().foreground.G().isPresent()) {
            WAITING_OFFERS.put(offer.notificationId(), pageId);
            presenter.closed.subscribe(closing -> {
                if (Boolean.TRUE.equals(closing)) {
                    WAITING_OFFERS.remove(offer.notificationId());
                }
            });
            return;
        }
        showOfferPage(driverApp, pageId);
    }

    /** The instant offers' presenters not yet closed, by order id. */
    static final java.util.Map<app.model.Destination, app.offer.VelroNiaFragment> OFFER_PAGES = new java.util.concurrent.ConcurrentHashMap<>();

    /** The offers that came while the app was in the background, by id: their pages' ids. */
    static final java.util.Map<String, Integer> WAITING_OFFERS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The driver tapped the push of an offer (its data's orderId): the offer's page opens while the
     * offer is still there to answer (its presenter closes it when the offer ends).
     */
    public static void openOffer(DriverApp driverApp, String orderId) {
        Integer pageId = WAITING_OFFERS.remove(orderId);
        if (pageId != null) {
            showOfferPage(driverApp, pageId);
        }
    }

    static void showOfferPage(DriverApp driverApp, int pageId) {
        driverApp.getActivityNavigator().show(com.lanviren.taxi.driver.view.DriverInstantOfferActivity.class, pageId,
                animation.EnterAnimation.DEFAULT_SYSTEM);
    }

    /** Finishes the pages of the controller pageId. */
    static void finishPages(DriverApp driverApp, int pageId) {
        // A stopped page (the app in the background) is off the navigator's stack, so the pages made are searched.
        for (android.app.Activity page : new ArrayList<>(driverApp.getForegroundActivities().alive)) {
            // A page already finishing (its own finish closed the presenter) is left to it.
            if (page.getIntent().getIntExtra("controller_id", -1) == pageId && !page.isFinishing()) {
                page.finish();
            }
        }
    }

    /**
     * When the presenter closes (its screen is dismissed), its page finishes and the presenter,
     * no longer registered under the page's id, is stopped and destroyed.
     */
    static void closeWith(DriverApp driverApp, int pageId, app.screen.PresenterScreen presenter) {
        presenter.closed.subscribe(closing -> {
            if (!Boolean.TRUE.equals(closing)) {
                return;
            }
            finishPages(driverApp, pageId);
            driverApp.controllerManager().unregister(pageId);
            // A started presenter stops first: an offer's stops its ring (BaseOfferPresenter.onStop).
            if (presenter.started) {
                presenter.onStop();
            }
            presenter.onDestroy();
        });
    }
}
