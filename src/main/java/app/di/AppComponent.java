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
import app.payment4.PaymentRepository;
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

import payments.PaymentCache;
import app.dispatch6.PaymentFlow;

import placeholders.EmptyProviders;

import providers.Provider2;
import app.providers.ScopedProvider;

import retry.RetryPolicy;

import root.RootComponent;

import runtime.ModuleContext;

import app.factory.ScreenContext;

import app.state3.SharedState;

import snapshots.SnapshotSource;

import state.OnlineStatusState;

import stores.AccountProvider;
import cache.CacheSource;
import stores.ConfigStore;
import app.inject.DependencyProvider;
import app.inject.OrderStatusStore;
import app.inject.PageService;
import stores.RequestContext;
import stores.SearchSource;
import app.inject.ServiceFactory;
import stores.SessionHandler;
import stores.SettingsSource;
import stores.StorageHandler;
import app.inject.StreamSubscriber;
import stores.SyncScheduler;

import app.tracking.Tracker;

import app.booking.Validator;

import app.wallet.navigation.WalletNavigator;

/**
 * App-level dependency graph. Fields are providers wired once in the constructor. The provide
 * methods build a new object on every call from the providers' current values.
 */
public final class AppComponent {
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

    /**
     * Order matters: each provider is passed to later ones, so it must be assigned before any line
     * that uses it.
     */
    public AppComponent(ModuleContext moduleContext, CallbackHub callbackHub, ServiceContainer appModule, RootComponent rootComponent, factories.AppComponent coreComponent, Tracker tracker) {
        this.appModule = appModule;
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
        SearchSource searchSource = (SearchSource) coreComponent.searchRepository.get();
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
        CacheSource cacheSource = (CacheSource) coreComponent.cacheRepository.get();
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
        ld_2.a((AccountProvider) coreComponent.mediaRepository.get());
        CacheSource cacheSource = (CacheSource) coreComponent.cacheRepository.get();
        ld_2.a(cacheSource);
        ConfigStore configStore = (ConfigStore) coreComponent.accountRepository.get();
        ld_2.a(configStore);
        PaymentCache paymentCache = coreComponent.createPaymentCache();
        RetryPolicy retryPolicy = new RetryPolicy(1);
        if (coreComponent.errorHandler.get() != null) {
            throw new ClassCastException();
        }
        RequestContext requestContext = (RequestContext) coreComponent.profileRepository.get();
        ld_2.a(requestContext);
        SettingsSource settingsSource = (SettingsSource) coreComponent.settingsRepository.get();
        ld_2.a(settingsSource);
        SessionHandler sessionHandler = (SessionHandler) coreComponent.userRepository.get();
        ld_2.a(sessionHandler);
        SyncScheduler syncScheduler = (SyncScheduler) coreComponent.syncRepository.get();
        ld_2.a(syncScheduler);
        StorageHandler storageHandler = (StorageHandler) coreComponent.storageRepository.get();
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
        // vehicleService is read as a PaymentRepository, and apiClient as a PaymentCoordinator, as
        // in provideSharedState.
        PaymentRepository repository = (PaymentRepository) this.vehicleService.get();
        PaymentCoordinator paymentCoordinator = (PaymentCoordinator) this.apiClient.get();
        SnapshotSource snapshotSource = this.appModule.provideSnapshotSource();
        ld_2.a(snapshotSource);
        return new AvailabilityTimer(repository, paymentCoordinator, snapshotSource);
    }
}
