package app.di;

import bindings.DispatchBinding;

import builders.ProviderBuilder;

import callbacks.CallbackHub;

import app.money.ServerClock;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import config.ConfigHolder;

import defaults.DefaultProvider;

import delegates.DelegatingProvider;
import delegates.RouterAdapter;

import app.payment4.DependencyHolder;
import drivers.DriverClient;
import app.payment4.ListBinding;
import app.payment4.DisposableHandle;
import app.payment4.PaymentCoordinator;
import app.payment4.OnlineStateSource;
import app.payment4.TransactionsSource;

import events.EventEmitter;

import factories.IndexedProvider;
import factories.NestedProvider;
import factories.SwitchFactory;

import handling.IndexedHandler;

import headers.HeaderRepository;

import integration.ServiceDispatcher;

import java.util.Set;

import app.sdk.core.LinkResolver;

import app.logging.Logger;

import metrics.MetricsSource;

import app.dispatch2.ServiceContainer;
import app.dispatch2.AuthServiceFactory;
import app.dispatch2.CoreServiceFactory;
import modules.LazyServiceFactory;
import app.dispatch2.NetworkServiceFactory;

import app.driver.online.AcceptedOfferHandler;
import app.driver.online.AvailabilityTimer;
import app.driver.online.OfferSource;
import app.driver.online.OnlineStateLoader;
import app.driver.online.OnlineStatusController;
import online.StatusGateway;

import app.dispatch6.PaymentCache;
import app.dispatch6.PaymentFlow;

import placeholders.EmptyProviders;

import app.providers.Provider2;
import app.providers.ScopedProvider;

import eg.Queue;

import root.RootComponent;

import runtime.ModuleContext;

import app.factory.ScreenContext;

import app.state3.SharedState;


import state.OnlineStatusState;

import app.inject.CardStore;
import app.inject.PaymentStore;
import app.inject.ContainerConfig;
import app.inject.DependencyProvider;
import app.inject.OrderStatusStore;
import app.inject.PageService;
import app.inject.ChallengeArgs;
import app.inject.ValidationRules;
import app.inject.ServiceFactory;
import app.inject.ChallengeProgressFactory;
import app.inject.DisplayRules;
import app.inject.CacheHub;
import app.inject.StreamSubscriber;
import app.inject.PaymentRules;

import app.tracking.Tracker;

import app.booking.Validator;

import app.wallet.navigation.WalletNavigator;

import app.dispatch6.PaymentMethodRepository;
import core.CoreComponent;
import di.ScreenGraph;
import di.SessionComponent;
import injection.AppGraph;
import reactive.Scheduler;
import inject.ContainerScope;
import account.AccountRepository;
import app.config.ConfigCache;

/**
 * App-level dependency graph. Fields are providers wired once in the constructor. The provide
 * methods build a new object on every call from the providers' current values. The non-final
 * fields (core, screens, graph, session, schedulers, the repository providers...) are filled by
 * the app right after it builds the graph; the screens reach the app's services through them.
 */
public final class AppComponent extends app.screen.ScreenHost implements navigation.Navigator {
    /** Gives the contexts screens and payment screens are opened in. */
    public static final class Screens {
        public ScreenGraph graph;
        public Provider2 screenContextProvider;
        public Provider2 paymentScreensProvider;
        /** What the side menu's view model takes from the graph. */
        public injection.SideMenuComponent sideMenu;

        public ScreenContext screenContext() {
            return (ScreenContext) screenContextProvider.get();
        }

        public ScreenContext paymentScreens() {
            return (ScreenContext) paymentScreensProvider.get();
        }
    }

    // Filled by the app when it builds its graph: the core services, the screens' contexts and the
    // providers of the repositories the screen presenters use.
    public CoreComponent core;
    public Screens screens;
    /** The flows screens start (the country-code picker, the help pages). */
    public flowsdi.FlowComponent flows;
    /** Services the screens ask for through a provider each. */
    public Services services;

    /** Gives the services the screens ask for. */
    public static final class Services {
        /** Gives the recommendations.RecommendationService (app-update recommendations). */
        public Provider2 recommendationService;
    }
    public Provider2 selectionRepositoryProvider;
    public Provider2 uploadRepositoryProvider;
    public Provider2 paymentRepositoryProvider;
    public Provider2 urlOpenerProvider;
    public Provider2 orderCache;
    public Provider2 sessionProvider;
    public Provider2 preferencesProvider;
    /** The app-wide services: remote-config parts, API client, schedulers, feature module. */
    public AppGraph graph;
    /** The part of the graph that lives as long as the driver's session. */
    public SessionComponent session;
    /** The scheduler of the main thread (mainScheduler() gives it as the app graph's Scheduler). */
    public m60.s_2 mainScheduler;
    /** The scheduler config work is observed on. */
    public m60.s_2 scheduler;
    /** The dispatcher of the app's messages, as provideMessageDispatcher builds it. */
    public ServiceDispatcher eventDispatcher;
    /** The cached remote configuration. */
    public ConfigCache configCache;
    /** The services of push handlers and offer controllers. */
    public ContainerScope containerScope;
    /** Gives the handler of accepted offers. */
    public Provider2 offerRepository;
    /** Gives the driver's account. */
    public Provider2 accountRepositoryProvider;
    /** The hub the checkout's changes go through, one for the app's screens. */
    public final eventhub.EventHub eventHub = new eventhub.EventHub();

    public final Provider2 analyticsSink;
    public final ServiceContainer appModule;
    public final Provider2 apiClient;
    public final IndexedProvider authStore;
    public final SwitchFactory backgroundSync;
    public final Provider2 chatService;
    public final Provider2 clockProvider;
    public final IndexedProvider contextProvider;
    public final factories.AppComponent coreComponent;
    public final Provider2 crashReporter;
    public final SwitchFactory deepLinkRouter;
    public final Provider2 dispatcherProvider;
    public final Provider2 documentStore;
    public final Provider2 driverService;
    public final Tracker eventBus;
    public final Provider2 fareProvider;
    public final IndexedProvider gsonFactory;
    public final Provider2 imageLoader;
    public final Provider2 localeProvider;
    public final IndexedProvider locationSource;
    public final Provider2 mapsProvider;
    public final CoreServiceFactory networkConfig;
    public final Provider2 notificationSink;
    public final Provider2 orderManager;
    public final Provider2 paymentRepository;
    public final Provider2 priceCalculator;
    public final Provider2 profileSource;
    public final SwitchFactory pushRegistry;
    public final Provider2 ratingService;
    public final IndexedProvider repositoryCache;
    public final IndexedProvider retrofitFactory;
    public final RootComponent rootComponent;
    public final SwitchFactory settingsRepository;
    public final DelegatingProvider sharedPrefs;
    public final Provider2 tokenProvider;
    public final Provider2 tripRepository;
    public final Provider2 uploadQueue;
    public final Provider2 userProvider;
    public final Provider2 vehicleService;

    /** The server's clock; the verification code screens count the resend deadline against it. */
    public final ServerClock clock;
    /** The application's context (strings() reads it). */
    public final android.content.Context appContext;

    /**
     * Order matters: each provider is passed to later ones, so it must be assigned before any line
     * that uses it.
     */
    public AppComponent(ModuleContext moduleContext, CallbackHub callbackHub, ServiceContainer appModule, RootComponent rootComponent, factories.AppComponent coreComponent, Tracker tracker) {
        super(new Scope(coreComponent));
        this.appModule = appModule;
        this.clock = appModule.createServerClock();
        this.appContext = moduleContext.context;
        this.eventBus = tracker;
        this.coreComponent = coreComponent;
        this.rootComponent = rootComponent;
        // Feeds both ProviderFactory instances below: kind 1 for the order manager, kind 0 for the
        // package checker.
        this.repositoryCache = new IndexedProvider(appModule, 14);
        // Any kind other than 0 takes ProviderFactory's default branch and returns the application
        // component's order manager.
        Provider2 orderManagerProvider = ScopedProvider.scopedOf(new ProviderFactory(moduleContext, this.repositoryCache, 1));
        // Most SwitchFactory, DelegatingProvider and NetworkServiceFactory inputs below read this,
        // so it is built right after the order manager. provideStatusGateway casts its value to
        // MessageRouter, so it must yield one.
        this.dispatcherProvider = ScopedProvider.scopedOf(new ProviderBuilder(moduleContext, orderManagerProvider));
        NetworkServiceFactory networkServiceFactory = new NetworkServiceFactory(this.dispatcherProvider, 1);
        this.clockProvider = ScopedProvider.scopedOf(new CoreServiceFactory(networkServiceFactory, 18));
        this.retrofitFactory = new IndexedProvider(appModule, 15);
        this.gsonFactory = new IndexedProvider(appModule, 16);
        this.apiClient = ScopedProvider.scopedOf(new AuthServiceFactory(this.retrofitFactory, this.gsonFactory, 6));
        IndexedProvider indexedProvider = new IndexedProvider(appModule, 13);
        this.tripRepository = ScopedProvider.scopedOf(new ServiceFactory(this.clockProvider, this.apiClient, indexedProvider));
        this.locationSource = new IndexedProvider(appModule, 21);
        CoreServiceFactory coreServiceFactory = new CoreServiceFactory(this.locationSource, 12);
        SwitchFactory switchFactory = new SwitchFactory(this.dispatcherProvider, 8);
        this.priceCalculator = ScopedProvider.scopedOf(new ServiceFactory(coreServiceFactory, switchFactory, this.retrofitFactory, 2));
        this.contextProvider = new IndexedProvider(appModule, 20);
        this.mapsProvider = ScopedProvider.scopedOf(new AuthServiceFactory(this.priceCalculator, this.contextProvider, 12));
        SwitchFactory switchFactory2 = new SwitchFactory(this.dispatcherProvider, 6);
        this.driverService = ScopedProvider.scopedOf(new AuthServiceFactory(switchFactory2, this.retrofitFactory, 8));
        this.settingsRepository = new SwitchFactory(this.locationSource, 20);
        // Needs both dispatcherProvider and locationSource, which are assigned above.
        this.sharedPrefs = new DelegatingProvider(this.dispatcherProvider, this.locationSource, 2);
        this.analyticsSink = ScopedProvider.scopedOf(new CoreServiceFactory(new SwitchFactory(this.dispatcherProvider, 9), 22));
        // Needs settingsRepository, sharedPrefs, retrofitFactory and analyticsSink already set.
        // provideOnlineStateLoader reads its value as an OnlineStateSource, and backgroundSync is
        // built from it at the end.
        this.orderManager = ScopedProvider.scopedOf(new DependencyProvider(this.settingsRepository, this.sharedPrefs, this.retrofitFactory, this.analyticsSink, 6));
        this.ratingService = ScopedProvider.scopedOf(new AuthServiceFactory(new SwitchFactory(this.dispatcherProvider, 4), this.retrofitFactory, 7));
        this.notificationSink = ScopedProvider.scopedOf(new CoreServiceFactory(new DelegatingProvider(this.dispatcherProvider, this.gsonFactory, 1), 21));
        this.crashReporter = ScopedProvider.scopedOf(new CoreServiceFactory(new DelegatingProvider(this.dispatcherProvider, this.gsonFactory, 0), 20));
        this.vehicleService = ScopedProvider.scopedOf(new CoreServiceFactory(new DelegatingProvider(this.dispatcherProvider, this.gsonFactory, 3), 24));
        // Shared by tokenProvider, paymentRepository and imageLoader, so it precedes all three.
        this.authStore = new IndexedProvider(appModule, 18);
        this.tokenProvider = ScopedProvider.scopedOf(new CoreServiceFactory(this.authStore, 3));
        this.userProvider = ScopedProvider.scopedOf(new CoreServiceFactory(new SwitchFactory(this.dispatcherProvider, 2), 17));
        this.profileSource = ScopedProvider.scopedOf(new DependencyProvider(new SwitchFactory(this.dispatcherProvider, 7), new IndexedProvider(appModule, 17), this.contextProvider, this.retrofitFactory, 5));
        this.localeProvider = ScopedProvider.scopedOf(new CoreServiceFactory(new SwitchFactory(this.dispatcherProvider, 10), 23));
        NestedProvider nestedProvider = new NestedProvider(coreComponent, 2);
        SwitchFactory switchFactory3 = new SwitchFactory(this.contextProvider, 17);
        SwitchFactory switchFactory4 = new SwitchFactory(this.contextProvider, 18);
        this.paymentRepository = ScopedProvider.scopedOf(new DependencyProvider(this.authStore, nestedProvider, switchFactory3, switchFactory4, 2));
        // Kind 0 returns the package checker from the application component's service component.
        Provider2 packageCheckerProvider = ScopedProvider.scopedOf(new ProviderFactory(moduleContext, this.repositoryCache, 0));
        NetworkServiceFactory networkServiceFactory2 = new NetworkServiceFactory(packageCheckerProvider, 2);
        SwitchFactory switchFactory5 = new SwitchFactory(this.contextProvider, 19);
        this.documentStore = ScopedProvider.scopedOf(new AuthServiceFactory(networkServiceFactory2, switchFactory5, 9));
        this.imageLoader = ScopedProvider.scopedOf(new SwitchFactory(moduleContext, this.authStore, 25));
        this.fareProvider = ScopedProvider.scopedOf(new AuthServiceFactory(new SwitchFactory(this.dispatcherProvider, 3), this.retrofitFactory, 5));
        this.pushRegistry = new SwitchFactory(this.dispatcherProvider, 11);
        // Used only as uploadQueue's second input.
        Provider2 emptyProvider = ScopedProvider.scopedOf(EmptyProviders.INSTANCE);
        this.uploadQueue = ScopedProvider.scopedOf(new LazyServiceFactory(this.pushRegistry, emptyProvider, this.retrofitFactory, 2));
        this.chatService = ScopedProvider.scopedOf(new CoreServiceFactory(new SwitchFactory(this.dispatcherProvider, 5), 19));
        // These two depend on orderManager and userProvider, so they come last.
        this.backgroundSync = new SwitchFactory(this.orderManager, 28);
        this.networkConfig = new CoreServiceFactory(new IndexedProvider(appModule, 19), 4);
        this.deepLinkRouter = new SwitchFactory(this.userProvider, 27);
    }

    public final ServiceDispatcher provideMessageDispatcher() {
        // Reads the MessageRouter held by appModule rather than the value from dispatcherProvider.
        MessageRouter messageRouter = (MessageRouter) this.appModule.routerRef.get();
        EventEmitter eventEmitter = new EventEmitter(messageRouter);
        DispatchBinding dispatchBinding = new DispatchBinding(eventEmitter, 8);
        return new ServiceDispatcher(dispatchBinding, 17);
    }

    public final Validator provideValidator() {
        Set eventSubscribers = (Set) ((Provider2) this.eventBus.eventSubscribers).get();
        ld_2.a(eventSubscribers);
        factories.AppComponent coreComponent = this.coreComponent;
        ValidationRules searchSource = (ValidationRules) coreComponent.searchRepository.get();
        ld_2.a(searchSource);
        ld_2.a((StreamSubscriber) coreComponent.preferencesRepository.get());
        // Same order as in providePaymentFlow: root initialization runs before emptyBinding is
        // read.
        this.rootComponent.ensureInitialized();
        // emptyBinding must yield null. Any other value throws ClassCastException and nothing is
        // built.
        if (coreComponent.errorHandler.get() != null) {
            throw new ClassCastException();
        }
        PaymentStore cacheSource = (PaymentStore) coreComponent.cacheRepository.get();
        ld_2.a(cacheSource);
        return new Validator(eventSubscribers, searchSource, cacheSource);
    }

    public final HeaderRepository provideUserHeaderRepository() {
        // userProvider's value must be a DependencyHolder for this cast.
        DependencyHolder dependencyHolder = (DependencyHolder) this.userProvider.get();
        return new HeaderRepository(dependencyHolder);
    }

    public final OfferSource provideOfferSource() {
        // profileSource's value must be a DisposableHandle.
        return new OfferSource((DisposableHandle) this.profileSource.get());
    }

    public final StatusGateway provideStatusGateway() {
        IndexedHandler indexedHandler = new IndexedHandler(new RouterAdapter((MessageRouter) this.dispatcherProvider.get()), 26);
        HeaderRepository headerRepository = this.appModule.provideHeaderRepository();
        return new StatusGateway(25, indexedHandler, headerRepository, false);
    }

    public final SharedState provideSharedState() {
        // The four values are cast to ListBinding, TransactionsSource, DriverClient and
        // PaymentCoordinator. A provider yielding another type fails here with ClassCastException.
        return new SharedState((ListBinding) this.fareProvider.get(), (TransactionsSource) this.ratingService.get(), (DriverClient) this.driverService.get(), (PaymentCoordinator) this.apiClient.get());
    }

    public final HeaderRepository provideDriverHeaderRepository() {
        // driverService is read as a DriverClient, as in provideSharedState.
        return new HeaderRepository((DriverClient) this.driverService.get());
    }

    /**
     * Each call builds a new state that starts inactive. tripRepository must yield an
     * OnlineStatusController and mapsProvider an AcceptedOfferHandler.
     */
    public final OnlineStatusState provideOnlineStatusState() {
        OnlineStatusState onlineStatusState = new OnlineStatusState();
        onlineStatusState.defaultProvider = new DefaultProvider(0);
        onlineStatusState.active = false;
        onlineStatusState.statusController = (OnlineStatusController) this.tripRepository.get();
        onlineStatusState.offerHandler = (AcceptedOfferHandler) this.mapsProvider.get();
        ScreenContext screenContext = this.eventBus.getCurrent();
        ld_2.a(screenContext);
        onlineStatusState.screenContext = screenContext;
        ServerClock serverClock = this.appModule.createServerClock();
        ld_2.a(serverClock);
        onlineStatusState.serverClock = serverClock;
        return onlineStatusState;
    }

    public final ServiceDispatcher provideMetricsDispatcher() {
        MetricsSource metricsSource = (MetricsSource) this.appModule.metricsSource.get();
        ld_2.a(metricsSource);
        return new ServiceDispatcher(metricsSource, 18);
    }

    public final LinkResolver provideLinkResolver() {
        PageService pageService = (PageService) this.coreComponent.analyticsRepository.get();
        ld_2.a(pageService);
        return new LinkResolver(pageService);
    }

    public final OnlineStateLoader provideOnlineStateLoader() {
        return new OnlineStateLoader((OnlineStateSource) this.orderManager.get());
    }

    public final ConfigHolder provideConfigHolder() {
        return new ConfigHolder(this.appModule.provideHeaderRepository(), 16);
    }

    /**
     * Fetches its dependencies in a fixed order and builds a new PaymentFlow each call. The
     * emptyBinding rule is the same as in provideValidator.
     */
    public final PaymentFlow providePaymentFlow() {
        factories.AppComponent coreComponent = this.coreComponent;
        StreamSubscriber streamSubscriber = (StreamSubscriber) coreComponent.preferencesRepository.get();
        ld_2.a(streamSubscriber);
        this.rootComponent.ensureInitialized();
        ld_2.a((CardStore) coreComponent.mediaRepository.get());
        PaymentStore cacheSource = (PaymentStore) coreComponent.cacheRepository.get();
        ld_2.a(cacheSource);
        ContainerConfig configStore = (ContainerConfig) coreComponent.accountRepository.get();
        ld_2.a(configStore);
        PaymentCache paymentCache = coreComponent.createPaymentCache();
        Queue retryPolicy = new Queue(1);
        if (coreComponent.errorHandler.get() != null) {
            throw new ClassCastException();
        }
        ChallengeArgs requestContext = (ChallengeArgs) coreComponent.profileRepository.get();
        ld_2.a(requestContext);
        DisplayRules settingsSource = (DisplayRules) coreComponent.settingsRepository.get();
        ld_2.a(settingsSource);
        ChallengeProgressFactory sessionHandler = (ChallengeProgressFactory) coreComponent.userRepository.get();
        ld_2.a(sessionHandler);
        PaymentRules syncScheduler = (PaymentRules) coreComponent.syncRepository.get();
        ld_2.a(syncScheduler);
        CacheHub storageHandler = (CacheHub) coreComponent.storageRepository.get();
        ld_2.a(storageHandler);
        OrderStatusStore orderStatusStore = (OrderStatusStore) coreComponent.cacheStore.get();
        ld_2.a(orderStatusStore);
        // Called only for its effect; nothing it returns reaches PaymentFlow.
        coreComponent.createTransport();
        // paymentRepository's value must be a WalletNavigator.
        WalletNavigator walletNavigator = (WalletNavigator) this.paymentRepository.get();
        Logger logger = (Logger) this.appModule.loggerRef.get();
        ld_2.a(logger);
        return new PaymentFlow(streamSubscriber, cacheSource, configStore, paymentCache, retryPolicy, requestContext, settingsSource, sessionHandler, syncScheduler, storageHandler, orderStatusStore, walletNavigator, logger);
    }

    public final AvailabilityTimer provideAvailabilityTimer() {
        // vehicleService is read as a DependencyHolder, and apiClient as a PaymentCoordinator, as
        // in provideSharedState.
        DependencyHolder repository = (DependencyHolder) this.vehicleService.get();
        PaymentCoordinator paymentCoordinator = (PaymentCoordinator) this.apiClient.get();
        m60.s_2 snapshotSource = this.appModule.provideSnapshotSource();
        ld_2.a(snapshotSource);
        return new AvailabilityTimer(repository, paymentCoordinator, snapshotSource);
    }

    /** The driver's session. */
    public Object session() {
        return this.sessionProvider.get();
    }

    /** The driver's stored preferences. */
    public Object preferences() {
        return this.preferencesProvider.get();
    }

    public OfferSource offerSource() {
        return provideOfferSource();
    }

    /** The driver's wallet (its balance service), the payment flow's source (set by the app's graph). */
    public repositories.WalletRepository walletRepository;

    public PaymentFlow paymentFlow() {
        PaymentFlow flow = providePaymentFlow();
        if (walletRepository != null) {
            flow.source = walletRepository;
        }
        return flow;
    }

    /** The app's settings, as the screens' views read them. */
    public settings.Settings viewSettings() {
        return this.core.settings();
    }

    /** The payment server's services each payment method repository made here reaches (set by the app's graph). */
    public app.dispatch6.PaymentServices paymentServices;

    public PaymentMethodRepository paymentMethodRepository() {
        PaymentMethodRepository repository = this.coreComponent.createPaymentMethodRepository();
        repository.paymentServices = paymentServices;
        return repository;
    }

    public m60.s_2 getScheduler() {
        return this.scheduler;
    }

    public ConfigCache getConfigCache() {
        return this.configCache;
    }

    /** The scheduler of the main thread, as the app graph gives it. */
    public Scheduler mainScheduler() {
        return this.graph.mainScheduler();
    }

    /** Gives the phone codes the phone fields offer (the app sets it when it builds its graph). */
    public Provider2 phoneCodesProvider;

    public phone.PhoneCodesProvider phoneCodes() {
        return (phone.PhoneCodesProvider) this.phoneCodesProvider.get();
    }

    /** The app's strings, for the screens that build their texts themselves. */
    public events.StringProvider strings() {
        return appContext::getString;
    }

    /** Splits stored phone numbers at the calling codes the phone fields offer now. */
    public phones.LabelRepository phoneLabels() {
        return new phones.LabelRepository((java.util.List) phoneCodes().store.codes.getValue(), null);
    }

    public AccountRepository accountRepository() {
        return (AccountRepository) this.accountRepositoryProvider.get();
    }

    /** Splits stored phone numbers at the calling codes the phone fields offer now. */
    @Override
    public phones.LabelRepository phoneNumberParser() {
        return phoneLabels();
    }

    /** Checks and requests the app's runtime permissions, as the container scope gives them. */
    @Override
    public app.logging.PermissionManager permissionManager() {
        return (app.logging.PermissionManager) this.containerScope.permissionManager.get();
    }

    private final binding.ViewBinder viewBinder = new binding.ViewBinder();

    /** Gives the driver's region (the app sets it when it builds its graph). */
    public Provider2 regionProviderProvider;

    public regions.RegionProvider regionProvider() {
        return (regions.RegionProvider) this.regionProviderProvider.get();
    }

    /** Keeps the profile screen's presenter while its view is shown. */
    public binding.ViewBinder viewBinder() {
        return viewBinder;
    }

    /** The background parts that run while the foreground service does; the app adds them. */
    public final java.util.List<app.lifecycle.ProcessorComponent> serviceComponents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Gives the processor the background parts run on; null while the app runs none. */
    public Provider2 serviceProcessorProvider;
    private app.service.ServicePlugin servicePlugin;

    /**
     * The plugin of the foreground service: one per service. A new service (after the system
     * restarted it) gets a new plugin, and the last one stops.
     */
    public synchronized app.service.ServicePlugin servicePlugin(android.app.Service service) {
        if (this.servicePlugin != null) {
            if (this.servicePlugin.service == service) {
                return this.servicePlugin;
            }
            this.servicePlugin.stop();
        }
        this.servicePlugin = new app.service.ServicePlugin(service, this.serviceProcessorProvider, this.serviceComponents);
        return this.servicePlugin;
    }
}
