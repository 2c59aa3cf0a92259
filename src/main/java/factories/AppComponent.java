/*
 * Wires a set of lazily resolved providers once, in the constructor, and uses them in the create
 * methods to assemble payment, validation, screen and transport objects. The constructor turns the
 * ServiceContainer, Host and Tracker into IndexedProvider, NestedProvider and SwitchFactory
 * lookups and feeds those into the factory classes. It stores most results behind
 * ScopedProvider.scopedOf in final fields. Each create method calls get on these fields or on the
 * modules, passes module values through ld_2.a, and builds a new object on every call.
 * createPaymentMethodRepository runs createValidator, createPaymentFlow and createTransport, so
 * one call repeats their lookups and builds a fresh PaymentCache and ServiceDispatcher.
 */
package factories;

import a40.ResponseMapper;

import app.dispatch2.AuthServiceFactory;
import app.dispatch2.CoreServiceFactory;
import app.dispatch2.NetworkServiceFactory;
import app.dispatch2.ServiceContainer;

import app.inject.ChallengeArgs;
import app.inject.ChallengeProgressFactory;
import app.inject.ContainerConfig;
import app.inject.CacheHub;
import app.inject.CardStore;
import app.inject.DependencyProvider;
import app.inject.DependentFactory;
import app.inject.DisplayRules;
import app.inject.OrderStatusStore;
import app.inject.OrderSubscriber;
import app.inject.PaymentRules;
import app.inject.PaymentStore;
import app.inject.ServiceFactory;
import app.inject.StreamSubscriber;
import app.inject.ValidationRules;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.sdk.core.DelegatingAdapter;
import app.sdk.core.LinkResolver;

import app.dispatch6.AcsRequest;
import app.dispatch6.PaymentFlow;
import app.dispatch6.PaymentCache;
import app.dispatch6.PaymentMethodRepository;
import app.dispatch6.PaymentSession;

import app.providers.Provider2;
import app.providers.ScopedProvider;

import app.wallet.navigation.WalletNavigator;

import app.booking.Validator;

import app.session2.RideStateHolder;

import hj.Formatter;

import app.logging.Logger;

import app.animation.ScreenBuilder;
import app.animation.TransitionScreen;

import iy.Resources;

import integration.ServiceDispatcher;

import app.state2.ItemTypes;
import app.state2.StateProvider;

import m60.LifecycleState;

import og.CoreModule;

import app.cache.CacheConstants;

import app.drawable.FeatureModule;

import jalraria.LogoutModule;

import r40.SettingsProvider;

import tj.Host;

import app.dispatch11.PageRepository;

import app.money.ServerClock;

import app.driver.online.OfferObserver;

import app.tracking.Tracker;

import java.util.Set;

import mapping.Converter;

import br.Sorter;

import zh.Wrapper;

import em.MessageAdapter;
import em.MessageWriter;

import ai.Timer;
import sources.UpdateSource;

import eg.Queue;

import ut.Mapper;

import d00.ContentFactory;

import app.dispatch11.ContentSource;

import app.holder.MultiHolder;

import app.bubble.CallbackAdapter;

import app.di.MessageRouter;

import nk.SessionHandle;

import app.misc.MultiHandler;

public final class AppComponent {

    public final Provider2 paymentRepository;
    public final Host networkModule;
    public final Provider2 preferencesRepository;
    public final Provider2 errorHandler;
    /**
     * Index 7 of IndexedProvider. Because it is not wrapped by scopedOf, each get reads the
     * container's MessageRouter from routerRef again.
     */
    public final IndexedProvider accountSource;
    public final ServiceContainer appModule;
    public final Provider2 cacheRepository;
    public final Provider2 dispatcher;
    /**
     * Index 5 calls createStateHolder on each get. logoutRepository and uiState read it.
     */
    public final IndexedProvider lifecycleSource;
    public final Provider2 profileRepository;
    /**
     * The Tracker's queue supplies the Set handed to Validator and PaymentMethodRepository, and
     * profileSource reads its name provider.
     */
    public final Tracker authModule;
    public final Provider2 deepLinkRouter;
    public final Provider2 storageRepository;
    /**
     * Index 1 returns the container's provideConfig value. It is passed to every DependentFactory
     * and ServiceFactory built in the constructor.
     */
    public final IndexedProvider configSource;
    /**
     * Index 0 returns the container's context field. It is read by the factories behind
     * imageLoader, errorHandler, eventBus and deepLinkRouter.
     */
    public final IndexedProvider contextSource;
    public final Provider2 mediaRepository;
    public final Provider2 analyticsRepository;
    /**
     * The PageRepository that most DependentFactory repositories read from. createPaymentSession
     * and createTransport cast its value to Sorter.
     */
    public final Provider2 serviceRegistry;
    public final Provider2 logoutRepository;
    public final Provider2 sessionManager;
    public final Provider2 syncRepository;
    public final Provider2 imageLoader;
    /**
     * Index 8 calls createSession on each get. Its Session feeds both StateProvider lookups and
     * the index 17 and 18 SwitchFactory lookups behind uiState.
     */
    public final IndexedProvider userSource;
    /**
     * SwitchFactory index 0 reads appConfig.packageName from the ServiceHost that contextSource
     * returns, so this yields a String. The default index of NestedProvider casts it as one.
     */
    public final Provider2 eventBus;
    /**
     * NestedProvider index 0 returns the MessageRouter from the Host's routerProvider. It feeds
     * serviceRegistry, contentSource and the index 22, 23 and 24 SwitchFactory lookups.
     */
    public final NestedProvider tokenSource;
    public final Provider2 uiState;
    /**
     * CoreServiceFactory index 7 over the core module. All thirteen NetworkServiceFactory lookups
     * handed to PageRepository read it.
     */
    public final Provider2 firebaseServices;
    public final Provider2 notificationManager;
    public final Provider2 localeSource;
    public final NestedProvider profileSource;
    public final Provider2 cacheStore;
    public final ContentFactory contentSource;
    public final Provider2 userRepository;
    public final Provider2 accountRepository;
    public final Provider2 searchRepository;
    public final Provider2 settingsRepository;

    /**
     * Each line reads only fields set above it. Java rejects reading a blank final field through
     * this before it is assigned, so moving a line above the one that sets a field it uses breaks
     * the build.
     */
    public AppComponent(CoreModule coreModule, FeatureModule featureModule, LogoutModule logoutModule, ServiceContainer appModule, Host host, Tracker authModule) {
        this.appModule = appModule;
        this.networkModule = host;
        this.authModule = authModule;
        this.accountSource = new IndexedProvider(appModule, 7);
        // ContentSource index 0 over the router lookup. Together with stateProvider, configSource
        // and appSettingsSource it forms sessionManager, which createOfferObserver casts to
        // OrderSubscriber.
        ContentSource contentSource = new ContentSource(this.accountSource, 0);
        this.userSource = new IndexedProvider(appModule, 8);
        StateProvider stateProvider = new StateProvider(this.userSource, 0);
        this.configSource = new IndexedProvider(appModule, 1);
        // Index 4 returns provideAppSettings. Only sessionManager uses it.
        IndexedProvider appSettingsSource = new IndexedProvider(appModule, 4);
        this.sessionManager = ScopedProvider.scopedOf(new DependencyProvider(contentSource, stateProvider, this.configSource, appSettingsSource, 0));
        this.tokenSource = new NestedProvider(this.networkModule, 0);
        this.firebaseServices = ScopedProvider.scopedOf(new CoreServiceFactory(coreModule, 7));
        // Thirteen lookups over firebaseServices with indexes 12 to 24, each used once. They reach
        // PageRepository in the positional order below, not in numeric order, so that order has to
        // match PageRepository's parameters.
        NetworkServiceFactory provider2 = new NetworkServiceFactory(this.firebaseServices, 14);
        NetworkServiceFactory provider3 = new NetworkServiceFactory(this.firebaseServices, 19);
        NetworkServiceFactory provider4 = new NetworkServiceFactory(this.firebaseServices, 20);
        NetworkServiceFactory provider5 = new NetworkServiceFactory(this.firebaseServices, 12);
        NetworkServiceFactory provider6 = new NetworkServiceFactory(this.firebaseServices, 13);
        NetworkServiceFactory provider7 = new NetworkServiceFactory(this.firebaseServices, 22);
        NetworkServiceFactory provider8 = new NetworkServiceFactory(this.firebaseServices, 16);
        NetworkServiceFactory provider9 = new NetworkServiceFactory(this.firebaseServices, 24);
        NetworkServiceFactory provider10 = new NetworkServiceFactory(this.firebaseServices, 17);
        NetworkServiceFactory provider11 = new NetworkServiceFactory(this.firebaseServices, 15);
        NetworkServiceFactory provider12 = new NetworkServiceFactory(this.firebaseServices, 23);
        NetworkServiceFactory provider13 = new NetworkServiceFactory(this.firebaseServices, 21);
        NetworkServiceFactory provider14 = new NetworkServiceFactory(this.firebaseServices, 18);
        this.serviceRegistry = ScopedProvider.scopedOf(new PageRepository(this.tokenSource, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14));
        // Each repository from here to cacheStore pairs one scoped ItemTypes constant with
        // serviceRegistry and configSource in a DependentFactory. Only the list and the trailing
        // number differ.
        Provider2 provider15 = ScopedProvider.scopedOf(ItemTypes.USER_ITEMS);
        this.userRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider15, this.configSource, 4));
        Provider2 provider16 = ScopedProvider.scopedOf(ItemTypes.ACCOUNT_ITEMS);
        this.accountRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider16, this.configSource, 7));
        Provider2 provider17 = ScopedProvider.scopedOf(ItemTypes.PROFILE_ITEMS);
        this.profileRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider17, this.configSource, 5));
        Provider2 provider18 = ScopedProvider.scopedOf(ItemTypes.SETTINGS_ITEMS);
        this.settingsRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider18, this.configSource, 2));
        Provider2 provider19 = ScopedProvider.scopedOf(ItemTypes.CACHE_ITEMS);
        this.cacheRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider19, this.configSource, 0));
        Provider2 provider20 = ScopedProvider.scopedOf(ItemTypes.SYNC_ITEMS);
        this.syncRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider20, this.configSource, 11));
        Provider2 provider21 = ScopedProvider.scopedOf(ItemTypes.STORAGE_ITEMS);
        this.storageRepository = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider21, this.configSource, 3));
        Provider2 provider22 = ScopedProvider.scopedOf(ItemTypes.CACHE_STORE_ITEMS);
        this.cacheStore = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider22, this.configSource, 8));
        // Index 1 reads the Tracker's name provider, which yields the Dispatcher. preferencesRepository
        // uses it in place of serviceRegistry.
        this.profileSource = new NestedProvider(this.authModule, 1);
        Provider2 provider23 = ScopedProvider.scopedOf(ItemTypes.PREFERENCES_ITEMS);
        this.preferencesRepository = ScopedProvider.scopedOf(new DependentFactory(this.profileSource, provider23, this.configSource, 10));
        // ContentFactory index 4 combines the Host's router with the Tracker's Dispatcher.
        // mediaRepository reads it in place of serviceRegistry and pairs it with
        // CacheConstants.defaultScheduler.
        this.contentSource = new ContentFactory(this.tokenSource, this.profileSource, 4);
        Provider2 provider24 = ScopedProvider.scopedOf(CacheConstants.defaultScheduler);
        this.mediaRepository = ScopedProvider.scopedOf(new DependentFactory(this.contentSource, provider24, this.configSource, 9));
        Provider2 provider25 = ScopedProvider.scopedOf(ItemTypes.SEARCH_ITEMS);
        // SwitchFactory index 22 builds a new OfferObserver around the Host's router on each get.
        // searchRepository takes it through ServiceFactory rather than DependentFactory.
        SwitchFactory offerFactory = new SwitchFactory(this.tokenSource, 22);
        this.searchRepository = ScopedProvider.scopedOf(new ServiceFactory(provider25, offerFactory, this.configSource, 0));
        this.contextSource = new IndexedProvider(appModule, 0);
        Provider2 provider26 = ScopedProvider.scopedOf(new CoreServiceFactory(coreModule, this.contextSource, 5));
        // Mapper index 8 over a scoped CoreServiceFactory index 5, which reads the core module and
        // contextSource.
        this.imageLoader = ScopedProvider.scopedOf(new Mapper(provider26, 8));
        // dispatcher is the scoped DISPATCH_ITEMS list itself. analyticsRepository pairs it with
        // the PageRepositoryFacade that SwitchFactory index 24 builds around the Host's router.
        this.dispatcher = ScopedProvider.scopedOf(ItemTypes.DISPATCH_ITEMS);
        Provider2 pageFacade = ScopedProvider.scopedOf(new SwitchFactory(this.tokenSource, 24));
        this.analyticsRepository = ScopedProvider.scopedOf(new DependentFactory(this.dispatcher, pageFacade, this.configSource, 6));
        this.errorHandler = ScopedProvider.scopedOf(new AuthServiceFactory(coreModule, this.contextSource, 29));
        this.eventBus = ScopedProvider.scopedOf(new SwitchFactory(coreModule, this.contextSource, 0));
        Provider2 provider27 = ScopedProvider.scopedOf(ItemTypes.LOCALE_ITEMS);
        this.localeSource = ScopedProvider.scopedOf(new DependentFactory(this.serviceRegistry, provider27, this.configSource, 1));
        Provider2 provider28 = ScopedProvider.scopedOf(new StateProvider(this.userSource, 1));
        IndexedProvider indexedProvider = new IndexedProvider(appModule, 2);
        CoreServiceFactory sessionFactory = new CoreServiceFactory(indexedProvider, 16);
        IndexedProvider indexedProvider3 = new IndexedProvider(appModule, 6);
        IndexedProvider indexedProvider4 = new IndexedProvider(appModule, 3);
        // notificationManager combines a scoped StateProvider index 1 over the Session lookup with
        // a CoreServiceFactory index 16 over the container's SessionHandle (index 2), the Handler
        // (index 6) and the ServiceHandle (index 3).
        this.notificationManager = ScopedProvider.scopedOf(new DependencyProvider(provider28, sessionFactory, indexedProvider3, indexedProvider4, 1));
        ContentSource contentSource2 = new ContentSource(this.accountSource, 1);
        ScopedProvider.scopedOf(new CoreServiceFactory(contentSource2, 2));
        // SwitchFactory index 23 returns TaggedWrapper(router, 22) around the Host's router.
        // paymentRepository wraps it in CoreServiceFactory index 1.
        SwitchFactory routerFactory = new SwitchFactory(this.tokenSource, 23);
        this.paymentRepository = ScopedProvider.scopedOf(new CoreServiceFactory(routerFactory, 1));
        this.lifecycleSource = new IndexedProvider(appModule, 5);
        // CoreServiceFactory index 6 with the core module and the state-holder lookup.
        this.logoutRepository = ScopedProvider.scopedOf(new CoreServiceFactory(coreModule, this.lifecycleSource, 6));
        IndexedProvider sessionSource = this.userSource;
        // Index 17 gives a SettingsStore over the Session's preferences, and index 18 gives a
        // MultiHandler over the Session. userSource is unscoped, so each get calls createSession
        // again.
        SwitchFactory settingsFactory = new SwitchFactory(sessionSource, 17);
        SwitchFactory handlerFactory = new SwitchFactory(sessionSource, 18);
        // uiState combines the state-holder lookup, eventBus and these two lookups.
        // createPaymentFlow casts its value to WalletNavigator.
        this.uiState = ScopedProvider.scopedOf(new DependencyProvider(this.lifecycleSource, this.eventBus, settingsFactory, handlerFactory, 2));
        // SwitchFactory index 1 reads appConfig.deviceInfo from the ServiceHost that contextSource
        // returns.
        this.deepLinkRouter = ScopedProvider.scopedOf(new SwitchFactory(coreModule, this.contextSource, 1));
    }

    /**
     * Builds a new Validator from the Tracker's queued Set, the searchRepository value as
     * ValidationRules and the cacheRepository value as PaymentStore. The preferences lookup, the
     * Host's warmUp and the errorHandler check run first, in that order, so a non-null
     * errorHandler value stops the call before cacheRepository is read.
     */
    public final Validator createValidator() {
        // authModule.queue is cast to Provider2 and its value to Set. Any other type throws
        // ClassCastException here.
        Set values = (Set) ((Provider2) this.authModule.queue).get();
        ld_2.a(values);
        Set valueSet = values;
        ValidationRules dmsDomain = (ValidationRules) this.searchRepository.get();
        StreamSubscriber subscriber = (StreamSubscriber) this.preferencesRepository.get();
        this.networkModule.warmUp();
        Object obj = this.errorHandler.get();
        // this binding is expected to resolve to null
        if (obj != null) {
            throw new ClassCastException();
        }
        PaymentStore cardDao = (PaymentStore) this.cacheRepository.get();
        return new Validator(valueSet, dmsDomain, cardDao);
    }

    /**
     * Each call builds a new PaymentCache. The container's router goes into a MessageWriter, that
     * writer into Wrapper with 5, and the result is paired with the Converter from the Host's
     * converterProvider. createPaymentSession and createPaymentFlow each call this, so they never
     * share a cache.
     */
    public final PaymentCache createPaymentCache() {
        MessageRouter value = (MessageRouter) this.appModule.routerRef.get();
        ld_2.a(value);
        MessageWriter writer = new MessageWriter(value);
        Wrapper wrapper = new Wrapper(writer, 5);
        Converter converter = (Converter) ((Provider2) this.networkModule.converterProvider).get();
        ld_2.a(converter);
        return new PaymentCache(wrapper, converter);
    }

    /**
     * The session holds its own PaymentCache, a new Queue(1), serviceRegistry cast to Sorter
     * inside Wrapper with 7, and a Converter fetched by a second get on converterProvider.
     */
    public final PaymentSession createPaymentSession() {
        PaymentCache cache = createPaymentCache();
        Queue queue = new Queue(1);
        Sorter cacheFlow = (Sorter) this.serviceRegistry.get();
        Wrapper wrapper = new Wrapper(cacheFlow, 7);
        Converter converter = (Converter) ((Provider2) this.networkModule.converterProvider).get();
        ld_2.a(converter);
        return new PaymentSession(cache, queue, wrapper, converter);
    }

    /**
     * Assembles two sides from two routers. The callback side uses the Host's routerProvider plus
     * the SessionHandle and LifecycleState of the container held in host.container, which nothing
     * here requires to be appModule. The response side passes appModule's router through
     * MessageAdapter and ResponseMapper with 6.
     */
    public final AcsRequest createAcsRequest() {
        Host host = this.networkModule;
        MessageRouter router = (MessageRouter) ((Provider2) host.routerProvider).get();
        ServiceContainer container = (ServiceContainer) host.container;
        SessionHandle session = (SessionHandle) container.sessionRef.get();
        ld_2.a(session);
        LifecycleState lifecycle = container.createLifecycle();
        ld_2.a(lifecycle);
        MultiHolder holder = new MultiHolder(router, session, lifecycle, 20);
        CallbackAdapter callbackAdapter = new CallbackAdapter(holder, 7);
        MessageRouter appRouter = (MessageRouter) this.appModule.routerRef.get();
        ld_2.a(appRouter);
        MessageAdapter adapter = new MessageAdapter(appRouter);
        ResponseMapper mapper = new ResponseMapper(adapter, 6);
        return new AcsRequest(callbackAdapter, mapper);
    }

    /**
     * Each call creates a new OfferObserver. Its clock comes from a fresh createServerClock call
     * rather than from a stored field.
     */
    public final OfferObserver createOfferObserver() {
        OrderSubscriber subscriber = (OrderSubscriber) this.sessionManager.get();
        ServerClock clock = this.appModule.createServerClock();
        ld_2.a(clock);
        return new OfferObserver(7, subscriber, clock, false);
    }

    /**
     * Pairs serviceRegistry as Sorter with a new Timer(3) and with provideConfig cast to
     * UpdateSource, the same container call that configSource makes.
     */
    public final ServiceDispatcher createTransport() {
        return new ServiceDispatcher((Sorter) this.serviceRegistry.get(), new Timer(3), (UpdateSource) this.appModule.provideConfig());
    }

    /**
     * Builds the screen in steps. It first constructs from state holder, resources and lifecycle,
     * then sets settingsProvider, the back button's icon and label, and the overlay focus value 4,
     * and last sets the formatter and server clock. The cast of screenBuilder.screen needs the
     * constructor to have put a TransitionScreen there, or it throws ClassCastException.
     */
    public final ScreenBuilder createScreenBuilder() {
        ServiceContainer container = this.appModule;
        RideStateHolder stateHolder = container.createStateHolder();
        ld_2.a(stateHolder);
        LifecycleState lifecycle = container.createLifecycle();
        ld_2.a(lifecycle);
        Resources resources = container.createResources();
        ld_2.a(resources);
        ScreenBuilder screenBuilder = new ScreenBuilder(stateHolder, resources, lifecycle);
        screenBuilder.settingsProvider = new SettingsProvider(24);
        TransitionScreen screen = (TransitionScreen) screenBuilder.screen;
        // The icon is looked up by the key ARROW_LEFT in the builder's strings. The label comes
        // from the value of the builder's cache.
        screen.backButton.setIcon(screenBuilder.strings.get("ARROW_LEFT"));
        screen.backButton.setLabel(screenBuilder.cache.get().getLabel());
        screen.overlay.focusProperty.setValue(4);
        Formatter formatter = container.createFormatter();
        ld_2.a(formatter);
        screenBuilder.formatter = formatter;
        ServerClock clock = container.createServerClock();
        ld_2.a(clock);
        screenBuilder.serverClock = clock;
        return screenBuilder;
    }

    /**
     * Each call builds a new PaymentCache and Queue and reads every scoped repository again before
     * passing thirteen values to PaymentFlow in positional order. The errorHandler check comes
     * after the cache is built, so a non-null value still stops the call before the challenge,
     * display or rules repositories are read.
     */
    public final PaymentFlow createPaymentFlow() {
        StreamSubscriber subscriber = (StreamSubscriber) this.preferencesRepository.get();
        this.networkModule.warmUp();
        CardStore cardStore = (CardStore) mediaRepository.get();
        PaymentStore cardDao = (PaymentStore) this.cacheRepository.get();
        ContainerConfig paymentDomain = (ContainerConfig) this.accountRepository.get();
        PaymentCache cache = createPaymentCache();
        Queue queue = new Queue(1);
        Object obj = this.errorHandler.get();
        // this binding is expected to resolve to null
        if (obj != null) {
            throw new ClassCastException();
        }
        ChallengeArgs challengeArgs = (ChallengeArgs) this.profileRepository.get();
        DisplayRules displayRules = (DisplayRules) this.settingsRepository.get();
        ChallengeProgressFactory progressFactory = (ChallengeProgressFactory) this.userRepository.get();
        PaymentRules paymentRules = (PaymentRules) this.syncRepository.get();
        CacheHub cacheHub = (CacheHub) this.storageRepository.get();
        OrderStatusStore statusStore = (OrderStatusStore) this.cacheStore.get();
        createTransport();
        // uiState's DependencyProvider value is cast to WalletNavigator, so any other type throws
        // ClassCastException here.
        WalletNavigator walletNavigator = (WalletNavigator) this.uiState.get();
        Logger logger = (Logger) this.appModule.loggerRef.get();
        ld_2.a(logger);
        return new PaymentFlow(subscriber, cardDao, paymentDomain, cache, queue, challengeArgs, displayRules, progressFactory, paymentRules, cacheHub, statusStore, walletNavigator, logger);
    }

    /**
     * Builds from a fresh Validator and PaymentFlow, then reads the same repositories again and
     * wraps each one. The card store, display rules, progress factory and status store go into
     * DelegatingAdapter; challenge args, payment rules and cache hub go into LinkResolver. The
     * account config goes into MultiHandler with 9 and a new ServiceDispatcher into MultiHandler
     * with 8. One call therefore reads the Tracker's Set twice and calls warmUp twice.
     */
    public final PaymentMethodRepository createPaymentMethodRepository() {
        Set values = (Set) ((Provider2) this.authModule.queue).get();
        ld_2.a(values);
        Set valueSet = values;
        Validator deviceValidator = createValidator();
        PaymentFlow paymentService = createPaymentFlow();
        StreamSubscriber subscriber = (StreamSubscriber) this.preferencesRepository.get();
        PaymentStore cardDao = (PaymentStore) this.cacheRepository.get();
        DelegatingAdapter cardAdapter = new DelegatingAdapter(cardDao);
        ContainerConfig paymentDomain = (ContainerConfig) this.accountRepository.get();
        MultiHandler domainHandler = new MultiHandler(paymentDomain, 9);
        ChallengeArgs challengeArgs = (ChallengeArgs) this.profileRepository.get();
        LinkResolver challengeResolver = new LinkResolver(challengeArgs);
        DisplayRules displayRules = (DisplayRules) this.settingsRepository.get();
        DelegatingAdapter displayAdapter = new DelegatingAdapter(displayRules);
        ChallengeProgressFactory progressFactory = (ChallengeProgressFactory) this.userRepository.get();
        DelegatingAdapter progressAdapter = new DelegatingAdapter(progressFactory);
        PaymentRules paymentRules = (PaymentRules) this.syncRepository.get();
        LinkResolver rulesResolver = new LinkResolver(paymentRules);
        CacheHub cacheHub = (CacheHub) this.storageRepository.get();
        LinkResolver cacheResolver = new LinkResolver(cacheHub);
        OrderStatusStore statusStore = (OrderStatusStore) this.cacheStore.get();
        DelegatingAdapter statusAdapter = new DelegatingAdapter(statusStore);
        ServiceDispatcher transport = createTransport();
        MultiHandler transportHandler = new MultiHandler(transport, 8);
        return new PaymentMethodRepository(valueSet, deviceValidator, paymentService, subscriber, cardAdapter, domainHandler, challengeResolver, displayAdapter, progressAdapter, rulesResolver, cacheResolver, statusAdapter, transportHandler);
    }
}
