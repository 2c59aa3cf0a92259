package di;

import app.config.AppDefaults;
import app.dispatch6.PaymentFlow;
import app.di.AppComponent;
import app.dispatch2.AppModule;
import app.dispatch2.CoreServiceFactory;
import app.driver.online.AvailabilityTimer;
import app.driver.online.OfferSource;
import app.driver.online.OnlineStateLoader;
import app.state3.SharedState;
import app.lifecycle.ScreenRegistry;
import app.navigation.ScreenNavigator;
import app.providers.Provider2;
import cart.CartStore;
import core.CoreComponent;
import core.CoreModule;
import data.KeyValueStore;
import modules.OrderModule;
import modules.RepositoryModule;
import recipients.RecipientRepository;
import state.StateContainer;

/**
 * The part of the graph an order screen is built from: its navigation, the repositories, the core
 * services and the modules of maps, orders and stored data. The app fills the fields when it
 * builds its graph; each accessor asks its provider. It is made from the app graph (app), whose
 * dispatcher, token and network providers it shares and whose services the create and state
 * accessors build. Every order screen (AbstractOrderScreen.initState) initialises from it.
 */
public final class ScreenComponent {
    /** Gives the map settings. */
    public static final class MapModule {
        public Provider2 mapSettingsProvider;
    }

    /** Gives the router the trip screen opens its chat pages through. */
    public static final class ChatModule {
        public Provider2 chatPresenterProvider;

        public app.messaging.ChatPresenter chatPresenter() {
            return (app.messaging.ChatPresenter) chatPresenterProvider.get();
        }
    }

    /** Gives the stores of the order screens. */
    public static final class Stores {
        public Provider2 orderStateStoreProvider;

        public app.store.OrderStateStore orderStateStore() {
            return (app.store.OrderStateStore) orderStateStoreProvider.get();
        }
    }

    /** Gives the data kept on the device. */
    public static final class DataModule {
        public Provider2 keyValueStoreProvider;
        public Provider2 recipientRepositoryProvider;

        public KeyValueStore keyValueStore() {
            return (KeyValueStore) keyValueStoreProvider.get();
        }

        public RecipientRepository recipientRepository() {
            return (RecipientRepository) recipientRepositoryProvider.get();
        }
    }

    /** The app graph this screen component is part of. */
    public final AppComponent app;
    public final Provider2 dispatcherProvider;
    public final Provider2 tokenProvider;
    public final CoreServiceFactory networkConfig;

    /**
     * The session setup the route picker runs before it takes its presenter from tokenProvider.
     * // guess: nothing in the tree shows what it prepares; initialize only records that it ran.
     */
    public final SessionModule sessionModule = new SessionModule();

    public static final class SessionModule {
        public boolean initialized;

        public void initialize() {
            initialized = true;
        }
    }

    public ScreenComponent(AppComponent app) {
        this.app = app;
        this.dispatcherProvider = app.dispatcherProvider;
        this.tokenProvider = app.tokenProvider;
        this.networkConfig = app.networkConfig;
    }

    public CoreComponent core;
    public CoreModule coreModule;
    public AppModule appModule;
    /** Gives the context screens are opened in. */
    public AppComponent.Screens screens;
    public Provider2 textsProvider;
    public Provider2 contactsProvider;
    public Provider2 addressFormatterProvider;
    /** Gives what the offer screens show an offer's address keys as (an address.AddressResolver). */
    public Provider2 addressResolverProvider;
    public Provider2 offerHandlerProvider;
    public Provider2 acceptedOfferHandlerProvider;
    public Provider2 statusControllerProvider;
    public Provider2 routerProvider;
    public MapModule mapModule;
    public Stores stores;
    public ChatModule chatModule;
    public OrderModule orderModule;
    public DataModule dataModule;
    public RepositoryModule repositories;
    public Provider2 navigatorProvider;
    public Provider2 registryProvider;
    public Provider2 repositoryHubProvider;
    public Provider2 cartProvider;
    public Provider2 paymentFlowProvider;
    public Provider2 onlineStateLoaderProvider;
    public Provider2 containerProvider;
    public Provider2 inboxProvider;
    public Provider2 deviceContextProvider;
    public Provider2 settingsProvider;
    /** The tracking module; screens take the screen context they are opened in from it. */
    public app.tracking.Tracker eventBus;

    /** The router order screens open the main screens through. */
    public app.routing.Router router() {
        return (app.routing.Router) routerProvider.get();
    }

    /** The driver's current settings and when they came. */
    public app.settings.SettingsProvider settings() {
        return (app.settings.SettingsProvider) settingsProvider.get();
    }

    public Provider2 mapPlatformProvider;

    /** The map platform the order screens draw over. */
    public mapping.MapPlatform mapPlatform() {
        return (mapping.MapPlatform) mapPlatformProvider.get();
    }

    /** The driver's contacts. */
    public app.payment4.ContactsRepository contactService() {
        return (app.payment4.ContactsRepository) contactsProvider.get();
    }

    public ScreenNavigator navigator() {
        return (ScreenNavigator) navigatorProvider.get();
    }

    public ScreenRegistry registry() {
        return (ScreenRegistry) registryProvider.get();
    }

    /** The repositories of the screen, as one object that hands each of them out. */
    public RepositoryHub repositories() {
        return (RepositoryHub) repositoryHubProvider.get();
    }

    /** The app's state screens read (driver id, fallback settings, connection); the app sets it. */
    public app.state.AppState appState;

    public app.state.AppState appState() {
        return appState;
    }

    /** Where screens take the session's clock from. */
    public final SessionClock sessionStore = new SessionClock();

    public static final class SessionClock {
        /** The clock the order screens hand to their cancel actions. */
        public app.dispatch6.AcsRequest getClock() {
            // guess: the app-wide shared instance (AppDefaults.POOL), as nothing shows another.
            return AppDefaults.POOL;
        }
    }

    /** The navigators the order screens keep, one of each for the app. */
    public final Navigation navigation = new Navigation();

    public static final class Navigation {
        private final app.navigation.OrderNavigator orderNavigator = new app.navigation.OrderNavigator();

        public app.navigation.OrderNavigator orderNavigator() {
            return orderNavigator;
        }
    }

    /** Gives the holder of the app configuration in force (an app.appconfig.ConfigProvider). */
    public Provider2 configProvider;

    /** The app configuration in force (its mode and features), or null before the first one came. */
    public app.api.AppConfig appConfig() {
        return (app.api.AppConfig) ((app.appconfig.ConfigProvider) configProvider.get()).state.config;
    }

    /** What the screens report to analytics through, from the repositories' services. */
    public app.analytics.Analytics analytics() {
        return repositories().services().analytics;
    }

    /** The holder of the driver's account repository, from the repositories. */
    public holders.RepositoryHolder accountProvider() {
        return (holders.RepositoryHolder) repositories().accountHolder;
    }

    public CartStore cart() {
        return (CartStore) cartProvider.get();
    }

    public PaymentFlow paymentFlow() {
        return (PaymentFlow) paymentFlowProvider.get();
    }

    /** The screen context that opens a trip's payment, over the current screen context's launcher. */
    public app.flow.PaymentFlow paymentScreens() {
        app.factory.ScreenContext current = eventBus.provideScreenContext();
        return new app.flow.PaymentFlow(current.first, (app.launcher.ScreenLauncher) current.launcher);
    }

    /** The signed-in driver's scope; the app graph sets it when the driver signs in. */
    public app.scope.UserScope userScope;

    /** The authorization of the signed-in driver's profile; null before sign-in. */
    public account.AuthService profileComponent() {
        return userScope == null ? null : userScope.profileComponent();
    }

    /** The state of the driver's current trip and the driver's trip payments; the app graph sets them. */
    public Provider2 tripStateProvider;
    public Provider2 billingProvider;

    public Object tripState() {
        return tripStateProvider.get();
    }

    public app.billing.BillingService billing() {
        return (app.billing.BillingService) billingProvider.get();
    }

    public OnlineStateLoader onlineStateLoader() {
        return (OnlineStateLoader) onlineStateLoaderProvider.get();
    }

    public StateContainer container() {
        return (StateContainer) containerProvider.get();
    }

    /** The driver's session, from the app graph. */
    public session.AccountSession session() {
        return (session.AccountSession) app.session();
    }

    /** The driver's stored preferences, from the app graph. */
    public Object preferences() {
        return app.preferences();
    }

    /** The app graph's provider of the cached orders. */
    public Provider2 getOrderCache() {
        return app.orderCache;
    }

    /** The driver's session as the offer screens read it. */
    public Provider2 sessionStateProvider;

    public session.SessionState sessionState() {
        return (session.SessionState) sessionStateProvider.get();
    }

    /** Gives the source of the driver's offers and orders (one for the app). */
    public Provider2 offerSourceProvider;

    /** The source of the driver's offers and orders. */
    public OfferSource offerSource() {
        return (OfferSource) offerSourceProvider.get();
    }

    /** The app's state, under the name the mode screens (ModePresenter) keep it by. */
    public app.state.AppState modeState() {
        return appState();
    }

    /** A new holder of the shared driver state, from the app graph. */
    public SharedState sharedState() {
        return app.provideSharedState();
    }

    /** The trip screen's parts: the driver's session, the order store and the linked order's source. */
    public Provider2 driverSessionProvider;
    public Provider2 orderStoreProvider;
    public Provider2 linkedOrderSourceProvider;
    /** What the trip screen reads from its providers directly (each typed by what it gives). */
    public r70.a_2<app.remote.OrderApi> orderApiProvider;
    public r70.a_2<app.chat.ChatStore> chatStoreProvider;
    public r70.a_2<app.store.NotificationStore> notificationStoreProvider;
    public r70.a_2<app.tracking.ServiceBundleHolder.Services> servicesProvider;
    public r70.a_2<Object> vehicleServiceProvider;
    public r70.a_2<Object> vehicleStateProvider;
    public r70.a_2<app.order3.TrackingController.Preferences> preferencesProvider;

    public app.session.DriverSession driverSession() {
        return (app.session.DriverSession) driverSessionProvider.get();
    }

    public app.store.OrderStore orderStore() {
        return (app.store.OrderStore) orderStoreProvider.get();
    }

    public app.source.ServiceHolder linkedOrderSource() {
        return (app.source.ServiceHolder) linkedOrderSourceProvider.get();
    }

    /** Give the navigation settings screen its store (the chosen navigation app) and its texts. */
    public Provider2 navigationStoreProvider;
    public Provider2 navigationTextsProvider;

    /** Gives the channel settings screen the driver's session and where its requests go. */
    public Provider2 sessionSourceProvider;

    public app.session.SessionSource sessionSource() {
        return (app.session.SessionSource) sessionSourceProvider.get();
    }

    /** A new timer of the driver's availability (the working radius and period), from the app graph. */
    /** Gives what the order screens follow of the signed-in driver (settings, account state). */
    public Provider2 accountTrackerProvider;

    public app.order3.DriverAccountTracker createAnalyticsTracker() {
        return (app.order3.DriverAccountTracker) accountTrackerProvider.get();
    }

    /** The tracking module (eventBus), under the name the offers screens take it by. */
    public app.tracking.Tracker createEventBus() {
        return eventBus;
    }

    /** Gives the app graph's HTTP settings of the payment screens. */
    public Provider2 httpSettingsProvider;

    public Object createHttpSettings() {
        return httpSettingsProvider.get();
    }

    /** The app graph the screens are built from (screens.graph.appGraph), set with it. */
    public injection.AppGraph appGraph;

    /** Gives the location service of the map screens (its delegate is a LocationProvider). */
    public Provider2 locationServiceProvider;

    public integration.ServiceDispatcher createImageCache() {
        return (integration.ServiceDispatcher) locationServiceProvider.get();
    }

    /** Gives the sync of the device clock with the server's (TimeZoneScreen watches its drift). */
    public Provider2 timeSyncProvider;

    public timesync.TimeSyncService timeSyncService() {
        return (timesync.TimeSyncService) timeSyncProvider.get();
    }

    public AvailabilityTimer createRouteService() {
        return app.provideAvailabilityTimer();
    }
}
