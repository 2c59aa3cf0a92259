package com.lanviren.taxi.driver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.api.HandlerRegistry
import app.di.MessageRouter
import app.driver.online.OnlineStatusController
import app.driver.online.StatusCallbacks
import app.payment4.DriverStatusStore
import app.restrictions.BackgroundRestrictions
import app.routing.RouterHolder
import app.wiring.MainComponent
import velronia.push.VelroNiaController
import com.lanviren.taxi.driver.platform.plugin.service.ForegroundNotificationService
import notifications.NotificationStarter
import app.chat.ChatStore
import app.common.CustomerRepository
import app.controller.ModalController
import app.device.DeviceInfo
import app.di.AppComponent
import app.dispatch.PackageChecker
import app.dispatch2.ServiceContainer
import app.dispatch2.CoreServiceFactory
import app.inject.PaymentRepository
import app.logging.TaggedWrapper
import app.drawable.FeatureModule
import app.driver.state.TaskDispatcher
import app.exec.MainExecutor
import app.format.CardFormatter
import app.handler.Handler
import app.icons.IconProvider
import app.lifecycle.ScreenRegistry
import app.logging.PermissionType
import app.misc.AndroidSoundManager
import app.phone.PhoneDialer
import app.prefs.Preferences
import app.state2.ChatState
import app.repository.Repository
import app.inject.OrderSubscriber
import app.inject.ChatComponent
import app.metrics.AppEnvironment
import app.misc.FirebaseWrapper
import app.providers.Provider2
import app.providers.ScopedProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.store.OrderStore
import app.screen.ActivityNavigator
import app.session2.RideServices
import app.session2.RideStateHolder
import app.session3.AuthSessionManager
import app.storage.TokenStore
import app.clock.ClockHost
import app.factories.ValueSupplier
import app.money.ServerClock
import protocol.PingMessage
import app.session3.ConnectionState
import app.order.SessionConfig
import app.logging.AppInfoProvider
import app.holder.MultiHolder
import app.dispatch6.HandlerHolder
import app.settings.SettingsStore
import net.valsarex.SessionDispatcher
import net.valsarex.SessionTimer
import net.valsarex.SessionConnection
import core.NetworkSession
import threading.UiHandler
import app.connection2.ReconnectController
import app.state.AppState
import app.storage.PreferenceStore
import app.text.DriverStrings
import app.tracking.Tracker
import appupdate.UpdateManager
import backoff.AttemptLimiter
import c70.k_2
import cart.CartStore
import callbacks.CallbackHub
import components.ApplicationComponent
import config.ConfigValues
import connection.ConnectionListener
import dispatch.Dispatcher
import account.ResetNotifier
import sources.UpdateSource
import app.dispatch11.PageRepository
import sessionstate.SessionStateImpl
import d00.ContentFactory
import app.dispatch2.AuthServiceFactory
import mapping.Converter
import core.CoreComponent
import core.CoreModule as ScreenServices
import core.TrackingConfig
import app.appconfig.ConfigProvider
import app.dispatch2.AppModule as ScreenAppModule
import containers.Handle
import deps.Dependencies
import app.core.AppConfig as AppSettings
import app.factory.ScreenContext as LaunchContext
import app.core.CoreModule as ScreenCoreModule
import app.core.Dependencies as ScreenDependencies
import di.DeviceContext
import di.ScreenComponent
import di.SessionComponent
import session.AccountSession
import ordercache.OrderCache
import app.booking.Validator
import dialogs.Dialog
import endpoints.Endpoint
import express.libya.driver.R
import resources.StringsProvider
import injection.AppGraph
import inject.ContainerScope
import jalraria.LogoutModule
import keys.KeyProvider
import messaging.MessageHandler
import model.MigrationState
import navigation.ActivityController
import net.valsarex.ConnectionPool2
import net.valsarex.PeerConnection
import network.ClientManager
import network.OkHttpInitializer
import og.CoreModule
import okhttp3.OkHttpClient
import orders.OrderManager
import poolconfig.PoolConfig
import reactive.EventStream
import root.RootComponent
import service.ServiceClient
import runtime.ModuleContext
import scheduling.DelayedTask
import scheduling.TaskScheduler
import settings.ConfigOverrides
import storage.CounterStore
import tj.Host
import uiruntime.EndpointPool
import websocket.SocketHolder
import xk.PermissionTexts
import xk.ScreenContext
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The Application. It builds the app graph when it is created (appComponent, with the core
 * component, the screen component and the app state every screen is built from), registers the
 * root controller (id 0) that the launcher attaches to, and connects to the server: the endpoints
 * of the remote config's servers setting go to the endpoint pool, and each endpoint the pool
 * selects gets a connection attempt. The sign-in pages read from it the connection state (through
 * connection listeners), the connection dialog, the stored preferences and the driver's session.
 */
class DriverApp : ApplicationComponent() {

    private val log: CardFormatter = CardFormatter.forClass(DriverApp::class.java)

    /** Opens the app's screens; every modal activity binds to it while it is shown. */
    val activityNavigator = ActivityNavigator()

    private val controllerManager = ControllerManager(object : ModalController.Processor {
        override val activityController: ActivityController = activityNavigator
    })

    private val mainHandler = Handler()

    /** The scheduler of the main thread: the app's view work is observed on it. */
    private val mainScheduler: m60.s_2 =
        m60.s_2.of(io.reactivex.rxjava3.schedulers.Schedulers.from(Executor { mainHandler.post(it) }))

    private lateinit var appComponent: AppComponent

    /** The tracking module of the graph: the screen context screens open in now. */
    @JvmField
    var tracker: Tracker? = null

    /** The activity in front, none while the app is in the background. */
    val foregroundActivities = app.offer.RxObservable()

    /** The app module of the push navigation; it gives the address of the app's links (buildNavigateUrl). */
    lateinit var navigation: app.cancel.DriverNavigation
        private set

    /** Opens the pages the work screen, its side menu and the app's links ask for. */
    lateinit var pageLauncher: PageLauncher
        private set

    /** The app's stored preferences (update prompts, accepted policies...). */
    @JvmField
    var preferences: Preferences? = null

    /** The driver's session as the sign-in pages see it. */
    @JvmField
    val session = Session()

    /** What the app keeps of the driver's orders across screens (the payment notification still pending). */
    @JvmField
    val orderCache = OrderCache(Validator())

    /**
     * The app's services the sign-in pages use: the update manager (where the app is not
     * installed from a store, its client opens the download page the remote config names).
     */
    @JvmField
    val services = Services(ScopedProvider.scopedOf(Provider2 {
        UpdateManager(this, javax.inject.Provider { ServiceClient(this, remoteConfig.getString(DOWNLOAD_PAGE_SETTING)) })
    }))

    /**
     * The dialog of a lost connection; its button makes a new connection attempt, or starts the
     * session again on a connection still up whose sign-in got no reply.
     */
    @JvmField
    val connectionDialog = Dialog { if (connectionPool.established) (sessionManager.onStart() as m60.a_2).subscribe() else connect() }

    /** The connection state listeners were told last. */
    @Volatile
    private var connectionState: ConnectionState = ConnectionState.InitializingApp

    private val connectionListeners = CopyOnWriteArrayList<ConnectionListener>()

    /**
     * The connection as the no-connection bar (ReconnectController) hears it: 5 s after the
     * connection is lost the page in front shows "No connection", whose button tries again as the
     * connection dialog's does; once connected the bar goes.
     */
    private lateinit var networkSession: NetworkSession

    /** The messages the server sends on the established connection, for the parts that handle them. */
    @JvmField
    val messages = EventStream()

    private val handlerRegistry = HandlerRegistry()
    private lateinit var remoteConfig: ConfigValues
    private lateinit var socketHolder: SocketHolder
    private lateinit var connectionScheduler: TaskScheduler
    private lateinit var connectionPool: ConnectionPool2
    private lateinit var endpointPool: EndpointPool
    lateinit var sessionManager: AuthSessionManager

    /** The root controller: where the launcher and the signed-in driver go next. */
    val root = RootController(this)

    override fun onCreate() {
        super.onCreate()
        current = this
        AppEnvironment.init(this)
        // Errors the app's streams hand on to no one (a step cut by a drop) go to the first
        // commit's handler: network, interrupt and illegal-state errors are only logged.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(app.bubble.CallbackAdapter(26))
        registerActivityLifecycleCallbacks(foregroundActivities)
        navigation = app.cancel.DriverNavigation(this, foregroundActivities, object : push.ExternalPushHandlerCreator {})
        val stored = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val preferences = Preferences(stored, PreferenceStore(stored))
        this.preferences = preferences
        // The night mode the driver picked on the settings page (ThemeSettings keeps it) holds from the start.
        appearance.AppearanceController.NightModeHandler().handle(app.logging.ThemeSettings(appearance.AppearanceController(this), preferences).getNightMode())
        // The application component's parts (ProviderFactory reads them from this app): requests
        // go out through the session of the connection that won.
        orderManager = OrderManager {
            if (::connectionPool.isInitialized) (connectionPool.activeConnection as? PeerConnection)?.session else null
        }
        serviceComponent = ApplicationComponent.Services(ScopedProvider.scopedOf(Provider2 { PackageChecker(this) }))
        buildGraph(preferences)
        setUpConnection()
        setUpSession(stored)
        setUpWork(stored)
        controllerManager.register(ROOT_CONTROLLER_ID, root)
        // The device's location providers changed (location turned on or off): the screens started
        // now hear it (PresenterScreen.onSystemEvent; the order pages check their location again).
        androidx.core.content.ContextCompat.registerReceiver(this, object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: android.content.Intent) =
                controllerManager.onSystemEvent(app.system.SystemEvent.LOCATION_PROVIDERS)
        }, android.content.IntentFilter(android.location.LocationManager.PROVIDERS_CHANGED_ACTION), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** The order screens' part of the graph (built with the app graph). */
    private lateinit var screenComponent: ScreenComponent

    /** The driver's online switch: its requests go to the server through the order manager. */
    lateinit var onlineStatus: OnlineStatusController
        private set

    /**
     * The work screen's part of the graph (MainGraph, bound as the main component and the side
     * menu's) and the online switch. While the driver is online the foreground service runs with
     * its notification (started as NotificationStarter does it); going offline stops it.
     */
    private fun setUpWork(stored: android.content.SharedPreferences) {
        val statusStore = DriverStatusStore(RouterHolder(MessageRouter(orderManager)))
        onlineStatus = OnlineStatusController(statusStore, null, BackgroundRestrictions(this, ArrayList()))
        // Each status the server reports sets the switch's online flag (StatusCallbacks' default mode).
        statusStore.updates.subscribe(p60.f_2<Any?> { status -> StatusCallbacks(onlineStatus, 2).apply(status) })
        val launcher = PageLauncher(this)
        pageLauncher = launcher
        // The flows screens start (the country-code picker, the help pages) open through it.
        appComponent.flows = flowsdi.FlowComponent(appComponent, launcher)
        val graph = MainGraph(this, stored, onlineStatus, launcher)
        MainComponent.bind(appComponent, graph)
        appComponent.screens.sideMenu = graph.sideMenu()
        graph.wallet(screenComponent, stored)
        graph.driveHome(screenComponent)
        graph.timeSync(screenComponent)
        // The signed-in driver's scope: the profile repository the profile forms save through (the
        // main graph's), the authorization they reach the session by, and the context their page
        // controllers are made in.
        appComponent.session.scope = app.scope.UserScope().apply {
            profileRepository = graph.profileRepository()
            authService = account.AuthService(s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE) { appComponent.session })
            ui = app.scope.UserScope.Ui { appComponent.core.viewContext() }
        }
        // The notification centre: its store, and the context its list opens a notification in.
        appComponent.graph.pageServiceProvider = Provider2 { graph.notifications }
        appComponent.graph.configProvider = Provider2 { AppSettings(null, null) }
        // The feedback topics the side menu's feedback page lists (ThemeSettingsController kind 1): asked
        // of the server each time the page opens (FeedbackChatsRequest, answered with FeedbackChats),
        // given on the main thread; topics the server did not give are logged, and none are listed.
        appComponent.graph.itemsRepositoryProvider = Provider2 {
            app.inject.ItemsRepository(m60.m.from(orderManager.requestSingle(app.api.FeedbackChatsRequest()).map(object : p60.h_2<Any?, Any?> {
                override fun apply(reply: Any?): Any? = (reply as app.api.FeedbackChats).chats
            }).observeOn(lifecycleState()).toObservable().rx().onErrorResumeNext { error ->
                log.warn("The feedback topics did not load", error)
                io.reactivex.rxjava3.core.Observable.empty<Any>()
            }))
        }
        appComponent.graph.baseUrlProvider = Provider2 { navigation.buildNavigateUrl() }
        tracker!!.current = LaunchContext(appComponent, launcher)
        // The app's background parts: the offer pushes, shown while no page of the app is in front.
        val host = ui.Host(deps.Dependencies(appComponent))
        foregroundActivities.subscribe(p60.f_2<Any?> { front -> host.setForeground((front as java.util.Optional<*>).isPresent) })
        VelroNiaController().onAttach(host)
        // The processor the foreground service's background parts run on (AppComponent.serviceComponents,
        // attached by the service's plugin): the online switch, the offers and the drive-me-home state,
        // told whether a page of the app is in front. The bubble shows while the driver is online and
        // another app is in front.
        val serviceParts = app.service.ServiceProcessor.Component(javax.inject.Provider { onlineStatus }, null)
        serviceParts.offersInteractor = javax.inject.Provider { screenComponent.offerHandlerProvider.get() as app.driver.online.AcceptedOfferHandler }
        val driveHome = app.service.DriveHomeStates()
        serviceParts.stateModule = javax.inject.Provider { driveHome }
        val processor = app.service.ServiceProcessor(serviceParts, null, null)
        foregroundActivities.subscribe(p60.f_2<Any?> { front -> processor.setForeground((front as java.util.Optional<*>).isPresent) })
        appComponent.serviceProcessorProvider = Provider2 { processor }
        appComponent.serviceComponents.add(app.bubble.BubbleController(this))
        var serviceRuns = false
        onlineStatus.statusChanges.subscribe(p60.f_2<Any?> { online ->
            // The service runs for location (its type): Android 14 starts it only with the location
            // allowed, which going online needs as well (its steps fail without it).
            if (online == true && !serviceRuns && isGranted(PermissionType.LOCATION)) {
                serviceRuns = true
                // The service's notification goes to its channel, which must exist before it starts.
                NotificationManagerCompat.from(this).createNotificationChannel(
                    NotificationChannelCompat.Builder(STATUS_CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.Notification_Channel_Status)).build())
                val intent = Intent(this, ForegroundNotificationService::class.java)
                    .putExtra("notificationTitle", getString(R.string.app_name))
                    .putExtra("notificationText", getString(R.string.Main_Status_Online))
                    .putExtra("notificationIconId", R.drawable.ic_notification_normal)
                TaskDispatcher(NotificationStarter(this, intent), START_NOTIFICATION_SERVICE).run()
            } else if (online == false && serviceRuns) {
                serviceRuns = false
                stopService(Intent(this, ForegroundNotificationService::class.java))
            }
        })
    }

    fun controllerManager(): ControllerManager = controllerManager

    /** The app graph, built in onCreate. */
    fun appComponent(): AppComponent = appComponent

    /** The main-thread handler the sign-in pages time their work with. */
    fun executor(): Handler = mainHandler

    /** The scheduler the pages' state changes are observed on: the main thread's. */
    fun lifecycleState(): m60.s_2 = mainScheduler

    /** The listener is told each new connection state, on the main thread, until it is removed. */
    fun addConnectionListener(listener: ConnectionListener) {
        connectionListeners.addIfAbsent(listener)
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        connectionListeners.remove(listener)
    }

    /**
     * Builds the graph the way its classes take it: the service container and the tracking module
     * first, then the core component from its modules, then the app component over both; the
     * screen component and the app state are bound to it before any screen is built.
     */
    private fun buildGraph(preferences: Preferences) {
        val module = ServiceContainer(this)
        // The config the app's stores are built with (IndexedProvider 1) tells them when to drop the
        // driver's data, and the transport which remote config keys changed; nothing resets the
        // stores yet, as no sign-out runs in this build, and no key changes while the app runs.
        module.config = object : ResetNotifier, UpdateSource {
            private val stream = m70.h_2<Any>()
            private val changedKeys = m70.h_2<Any>()

            override fun resets(): subjects.EventStream<*> = stream

            override fun updates(): m60.m = changedKeys
        }
        // The page store the message router keeps (PageRepository): the payment stores follow its
        // realtime streams; nothing changes the session streams the transport follows yet.
        PageRepository.factory = java.util.function.Function { SessionStateImpl(m70.h_2<Any>(), m70.h_2<Any>()) }
        // The store of card media (ContentFactory 4 over the router and the dispatcher); guess: it
        // loads them through the router.
        ContentFactory.bind(4) { factory -> ContentFactory.input(factory.first) }
        // The error handler binding the payment flow and the validator check (AuthServiceFactory 29)
        // is the empty one: it gives null.
        AuthServiceFactory.bind(29) { null }
        // The wire converter the payment messages' cache is built with; guess: it gives the
        // registry's message of the id the wire names.
        val wire = object : Converter {
            override fun convert(value: Any?): Any? = handlerRegistry.create(value as Int)
        }
        val subscribers = CopyOnWriteArraySet<Any>()
        // What the tracker's name provider gives: the dispatcher of the server's messages.
        val responses = Dispatcher(Dispatcher.Holder(Dispatcher.Component(messages)))
        val tracker = Tracker(Provider2 { subscribers }, Provider2 { responses })
        this.tracker = tracker
        // The router the app's messages go through is the one the app component's dispatcher
        // gives (dispatcherProvider is scoped, so there is one).
        lateinit var app: AppComponent
        val router = Provider2 { app.dispatcherProvider.get() }
        module.routerRef = router
        module.loggerRef = Provider2 { log }
        module.handlerRef = Provider2 { mainHandler }
        module.snapshotSource = mainScheduler
        // The server's clock: the times of the pings the server sends, against the time since boot.
        val serverTimes = orderManager.singleSource.rx().filter { it is PingMessage && it.time != null }.map { (it as PingMessage).time as Any }
        module.serverClock = ServerClock(ClockHost(m60.m.from(serverTimes)), ValueSupplier(2))
        val coreGraph = factories.AppComponent(CoreModule(), FeatureModule(), LogoutModule(), module,
            Host(router, Provider2 { wire }, module), tracker)
        app = AppComponent(ModuleContext(this), object : CallbackHub {}, module,
            RootComponent { log.info("App graph initialized") }, coreGraph, tracker)
        appComponent = app
        // A dialog a screen asks its host for (its texts and buttons) shows over the page in front;
        // a button answers the screen shown now. One with a handle of its own is drawn by it.
        app.dialogController.display = java.util.function.Consumer { spec ->
            val page = activityNavigator.activity ?: return@Consumer
            if (spec.handle != null) return@Consumer
            val builder = android.app.AlertDialog.Builder(page).setTitle(spec.title).setMessage(spec.message).setCancelable(false)
            (spec.buttons?.firstOrNull() as app.dialog.ActionResult?)?.let { ok ->
                builder.setPositiveButton(ok.text) { _, _ -> (app.screen as? app.screen.PresenterScreen)?.onDialogResult(spec.tag as String, ok, null) }
            }
            builder.show()
        }

        app.mainScheduler = mainScheduler
        app.scheduler = mainScheduler
        app.preferencesProvider = Provider2 { preferences }
        app.sessionProvider = Provider2 { session }
        // The session's payments (the wallet's top-up presenter takes them) and the opener of links outside the app.
        app.paymentRepositoryProvider = ScopedProvider.scopedOf(Provider2 { repositories.PaymentRepository() })
        app.urlOpenerProvider = Provider2 { browser.DeviceInfo(this) }
        app.orderCache = Provider2 { orderCache }
        // The calling codes the phone fields offer (the app's list, R.array.phone_codes): the code
        // page labels the phone by them and the country-code picker lists them.
        val phoneCodes = phone.PhoneCodesProvider()
        phoneCodes.store.codes.onNext(resources.getStringArray(R.array.phone_codes).map { country.PhoneCode(it) })
        app.phoneCodesProvider = Provider2 { phoneCodes }
        val screens = AppComponent.Screens()
        screens.screenContextProvider = Provider2 { tracker.current }
        screens.paymentScreensProvider = Provider2 { tracker.current }
        app.screens = screens
        val graph = AppGraph()
        graph.screens = screens
        graph.mainSchedulerProvider = Provider2 { mainScheduler }
        // The booking events reporter (the sign-in screen and the remote config loader log to it).
        graph.bookingEventsProvider = ScopedProvider.scopedOf(Provider2 { FirebaseWrapper(FirebaseAnalytics.getInstance(this)) })
        app.graph = graph
        // The chats of the driver's orders (app.chat.ChatPresenter): one repository for the app,
        // whose chat state (kept in the stored preferences) takes the server's chat messages
        // (api.OrderEvent pushes) and whose requests go out through the app's router.
        // The same store is the driver's session the payment stores are built over (IndexedProvider 8, 20).
        val chatStorage = object : yj.Session {
            override fun preferences(): android.content.SharedPreferences = preferences.preferences

            override fun readString(key: String): String? = preferences.getString(key)

            override fun putString(key: String, value: String) = preferences.putString(key, value)

            override fun remove(key: String) = preferences.remove(key)
        }
        module.session = chatStorage
        val chatResets = object : account.ResetNotifier {
            private val stream = m70.h_2<Any>()

            override fun resets(): subjects.EventStream<*> = stream
        }
        val chats = ScopedProvider.scopedOf(Provider2 {
            Repository(OrderSubscriber(orders.OrderEvents(app.dispatcherProvider.get() as MessageRouter),
                s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE) { ChatState(chatStorage) }, chatResets,
                settings.ConfigHolder(configs.ConfigManager())), module.serverClock)
        })
        graph.chatComponent = ChatComponent({ this }, chats)
        // Made now, so that the customer's messages that come before the chat page opens are kept.
        chats.get()
        val coreServices = CoreComponent()
        coreServices.clockProvider = app.clockProvider
        coreServices.sessionManagerProvider = coreGraph.sessionManager
        coreServices.bundleIdProvider = Provider2 { packageName }
        // What screen controllers are made with: the shown activity (else the app) and the parts of
        // the graph behind their texts. The driver's texts and the styles of values come from the
        // session's text set of the locale (as its other texts do), read anew on each call.
        val rideState = RideStateHolder()
        // The texts and flags of the screens that build their views themselves (the country-code picker).
        val screenTexts = StringsProvider { rideState.settings }
        val reconnectExecutor = Executors.newSingleThreadScheduledExecutor { Thread(it, "reconnect").apply { isDaemon = true } }
        networkSession = NetworkSession(activityNavigator, UiHandler(), SessionConnection(SessionTimer(reconnectExecutor,
            Runnable { mainHandler.post { connectionDialog.reconnector.reconnect() } }, 0L)), java.util.function.Supplier { rideState.settings })
        ReconnectController().onAttach(networkSession)
        // The device's network: lost meanwhile, the bar waits for it to come back (NetworkStateListener).
        getSystemService(android.net.ConnectivityManager::class.java).registerDefaultNetworkCallback(object : android.net.ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) { mainHandler.post { networkSession.onNetworkChanged(true) } }

            override fun onLost(network: android.net.Network) { mainHandler.post { networkSession.onNetworkChanged(false) } }
        })
        graph.stringProvider = Provider2 { screenTexts }
        val flags = countries.CountryFlags()
        graph.countryFlagsProvider = Provider2 { flags }
        // The container's state holder (IndexedProvider 18: the wallet's navigator formats with it).
        module.stateHolder = rideState
        val icons = IconProvider()
        val screenServices = RideServices(rideState)
        // The chat send page's repository (CoreServiceFactory 1): it sends through the router its
        // input, the router's wrapper (SwitchFactory 23), holds.
        CoreServiceFactory.bind(1) { factory ->
            PaymentRepository(PaymentRepository.Services((CoreServiceFactory.input(factory.first) as TaggedWrapper).secondary))
        }
        // The same parts for the presenters that build their content from the service container.
        module.dependenciesProvider = Provider2 { ScreenDependencies(rideState, mainScheduler, icons) }
        val permissionTexts = PermissionTexts { getString(R.string.SyncTime_Button_Settings) }
        coreServices.viewContextProvider = Provider2 {
            val texts = rideState.getBillingInfo()
            ScreenContext(activityNavigator.activity ?: this, screenServices, icons, texts as DriverStrings,
                texts as n00.TextStyler, permissionTexts)
        }
        graph.viewContextProvider = coreServices.viewContextProvider
        // What the notification centre's presenter builds its page with.
        graph.core = ScreenCoreModule(preferences, mainScheduler, ScreenDependencies(rideState, mainScheduler, icons))
        coreServices.mainExecutorProvider = ScopedProvider.scopedOf(Provider2 { MainExecutor() })
        coreServices.customerRepositoryProvider = ScopedProvider.scopedOf(Provider2 { CustomerRepository() })
        // The trip page's controller takes its cancel's end on this scheduler and then updates and
        // closes its page (DriverOnTheWayController.startCancelFlow), so it is the main thread.
        coreServices.ioSchedulerProvider = Provider2 { mainScheduler }
        coreServices.phoneDialerProvider = ScopedProvider.scopedOf(Provider2 { PhoneDialer(this) })
        coreServices.deviceInfoProvider = ScopedProvider.scopedOf(Provider2 { DeviceInfo(this) })
        coreServices.soundManagerProvider = Provider2 { AndroidSoundManager.getInstance(this) }
        // guess: the trip screen polls the driver's position every 10 s, every 3 s until it has one.
        val trackingConfig = TrackingConfig(10_000L, 3_000L)
        coreServices.configProvider = r70.a_2 { trackingConfig }
        // The app's stored settings, as the wallet's top-up presenter reads them.
        coreServices.settingsProvider = ScopedProvider.scopedOf(Provider2 { settings.Settings(preferences.preferences) })
        app.core = coreServices
        val containerScope = ContainerScope()
        containerScope.serverClockProvider = app.clockProvider
        app.containerScope = containerScope
        val sessionComponent = SessionComponent()
        sessionComponent.paymentFlowProvider = Provider2 { app.providePaymentFlow() }
        app.session = sessionComponent
        // app/bubble/AppSessionTracker is not among the service's parts: it reads the session's updates
        // from the service dispatcher's target as an app.data.UpdatesProvider, which nothing in the tree is.
        // app.eventDispatcher (provideMessageDispatcher) is not made here: only the remote config
        // loader reads it, and that is not built in this build.

        val screenComponent = ScreenComponent(app)
        this.screenComponent = screenComponent
        screenComponent.core = coreServices
        screenComponent.screens = screens
        screenComponent.paymentFlowProvider = sessionComponent.paymentFlowProvider
        screenComponent.onlineStateLoaderProvider = Provider2 { app.provideOnlineStateLoader() }
        // The graph's bindings of the accepted offers' handler.
        screenComponent.offerHandlerProvider = app.mapsProvider
        screenComponent.acceptedOfferHandlerProvider = app.mapsProvider
        // The maps of the screens share the app's map settings.
        screenComponent.mapModule = ScreenComponent.MapModule().apply { mapSettingsProvider = Provider2 { app.mapSettings() } }
        // The online switch is the app's one (setUpWork).
        screenComponent.statusControllerProvider = Provider2 { onlineStatus }
        // The restrictions the online switch checks, as the restrictions page lists them.
        screenComponent.coreModule = ScreenServices().apply { restrictionsProvider = Provider2 { onlineStatus.restrictions } }
        // The in-memory stores the order screens share: one of each for the app.
        screenComponent.deviceContextProvider = ScopedProvider.scopedOf(Provider2 { DeviceContext(this) })
        val chatStore = ChatStore()
        screenComponent.chatStoreProvider = r70.a_2 { chatStore }
        screenComponent.orderStoreProvider = ScopedProvider.scopedOf(Provider2 { OrderStore() })
        screenComponent.cartProvider = ScopedProvider.scopedOf(Provider2 { CartStore() })
        val registry = ScreenRegistry()
        screenComponent.registryProvider = Provider2 { registry }
        // The app-level parts screens take: the dialer the order screens call and text through.
        val appModule = ScreenAppModule()
        appModule.phoneDialerProvider = coreServices.phoneDialerProvider
        screenComponent.appModule = appModule
        // The holder of the app configuration in force; its config stays null until one comes.
        val configHolder = ConfigProvider()
        screenComponent.configProvider = Provider2 { configHolder }
        val state = appState(preferences, icons)
        screenComponent.appState = state
        Dependencies.bind(app, state, rideState, screenComponent)
        OrderScreensGraph.bind(this, app, screenComponent)
    }

    /** The app state screens read: stored values, the location policy, permissions and icons. */
    private fun appState(preferences: Preferences, icons: IconProvider): AppState = AppState(
        object : AppState.Values {
            override fun get(key: String): String? = preferences.getString(key)

            override fun putString(key: String, value: String) = preferences.putString(key, value)
        },
        AppState.Policies { getString(R.string.General_LocationAccessType_Message_Android) },
        AppState.PermissionStatus { type -> if (isGranted(type)) 1 else 0 },
        AppState.PermissionRequester { requestMissingPermissions(PermissionType.LOCATION) },
        icons,
        mainScheduler,
    )

    private fun isGranted(type: PermissionType): Boolean {
        val permission = permissionOf(type) ?: return true
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks, from the activity shown now, for the permissions the app does not hold yet (of type alone, when given). */
    fun requestMissingPermissions(type: PermissionType? = null) {
        val activity = activityNavigator.activity ?: return
        val missing = PermissionType.values().filter { (type == null || it == type) && !isGranted(it) }.mapNotNull { permissionOf(it) }
            // Android 12 and later take the fine location only asked with the coarse one.
            .flatMap { if (it == Manifest.permission.ACCESS_FINE_LOCATION) listOf(it, Manifest.permission.ACCESS_COARSE_LOCATION) else listOf(it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.distinct().toTypedArray(), PERMISSIONS_REQUEST)
        }
    }

    /** The Android permission of a type; null for one this platform does not ask for. */
    private fun permissionOf(type: PermissionType): String? = when (type) {
        PermissionType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
        PermissionType.CAMERA -> Manifest.permission.CAMERA
        PermissionType.GALLERY -> if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        PermissionType.CALL_PHONE -> Manifest.permission.CALL_PHONE
        PermissionType.PUSH_NOTIFICATIONS -> if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null
        PermissionType.PHONE_STATE -> Manifest.permission.READ_PHONE_STATE
        PermissionType.CALL_LOG -> Manifest.permission.READ_CALL_LOG
        PermissionType.APP_TRACKING_TRANSPARENCY -> null
    }

    /**
     * The connection parts: the remote config the server addresses come from, the websocket
     * holder, the pool of connection attempts and the endpoint pool that selects the endpoints to
     * try. The remote config holds no fetched values yet (RemoteConfigRepository can't be built
     * in this build), so its values are the ConfigOverrides a test or the start runner sets.
     */
    private fun setUpConnection() {
        remoteConfig = object : ConfigValues {
            override fun getString(key: String): String? = getAll()[key]

            @Suppress("UNCHECKED_CAST")
            override fun getAll(): Map<String, String> = ConfigOverrides.applyTo(emptyMap<String, String>()) as Map<String, String>
        }
        val coreSync = k_2(Executors.newSingleThreadExecutor { Thread(it, "core-sync").apply { isDaemon = true } }, 0)
        socketHolder = SocketHolder(ClientManager(OkHttpClient()), OkHttpInitializer(coreSync))
        connectionScheduler = TaskScheduler(Executors.newSingleThreadScheduledExecutor { Thread(it, "connection").apply { isDaemon = true } })
        connectionPool = ConnectionPool2(object : ConnectionPool2.Listener {
            override fun onVerified(endpoint: Endpoint) {
                log.info("Verified " + endpoint.displayName())
            }

            override fun onCommunicationEstablished(endpoint: Endpoint) {
                connectionPool.connecting = false
                endpointPool.stopped = true
                publish(ConnectionState.Connected)
                // The session starts on the connection: the installation is registered, then signed
                // in with the token the driver last signed in with, if it has none yet.
                if (sessionManager.accessToken == null) {
                    sessionManager.accessToken = app.model.Destination.from(
                        sessionManager.tokenStore.preferences.getString(TokenStore.ACCESS_TOKEN_TAG, null))
                }
                (sessionManager.onStart() as m60.a_2).subscribe()
            }

            override fun onConnectionLost(endpoint: Endpoint) {
                log.info("Connection lost: " + endpoint.displayName())
            }

            override fun onCommunicationLost() {
                (sessionManager.onStop() as m60.a_2).subscribe()
                publish(ConnectionState.NoConnection)
            }

            override fun onDisconnected(endpoint: Endpoint) {
                log.info("Disconnected: " + endpoint.displayName())
            }

            override fun onConnectFailed(endpoint: Endpoint) {
                log.info("Connection failed: " + endpoint.displayName())
            }

            override fun onAllClosed() {
                // A selection still waiting for the attempt limiter is dropped with the attempt.
                endpointPool.stopped = true
                synchronized(connectionPool) { connectionPool.connecting = false }
                if (connectionState != ConnectionState.NoConnection) {
                    publish(ConnectionState.NoConnection)
                }
            }
        }, javax.inject.Provider {
            MessageHandler { message ->
                orderManager.onMessage(message)
                messages.onNext(message)
            }
        })
        val counters = CounterStore(getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
        val attemptKey = object : KeyProvider {
            override fun current(): String = "endpoint_attempts"
        }
        lateinit var pool: EndpointPool
        pool = EndpointPool(
            PoolConfig(MAX_PARALLEL_ATTEMPTS),
            AttemptLimiter(counters, attemptKey, MAX_PARALLEL_ATTEMPTS, ATTEMPT_WINDOW_MS),
            Handle(this, log, Random()),
            EventStream(),
            DelayedTask(Runnable { TaskDispatcher(pool, SELECT_ENDPOINTS).run() }),
        )
        endpointPool = pool
        // Each selection gets a connection attempt for the endpoints that have none yet.
        pool.output.subscribe(p60.f_2<Any?> { selected -> (selected as Set<*>).forEach { attempt(it as Endpoint) } })
    }

    /**
     * The session module run on each established connection (AuthSessionManager): it registers the
     * installation and signs in with the driver's token, requests going through the order manager;
     * the states it reaches go to the connection listeners.
     */
    private fun setUpSession(stored: android.content.SharedPreferences) {
        val sessionExecutor = Executors.newSingleThreadScheduledExecutor { Thread(it, "session").apply { isDaemon = true } }
        // guess: the app's id on the server is its package name.
        sessionManager = AuthSessionManager(mainScheduler, SessionConfig(), packageName)
        sessionManager.requests = orderManager
        sessionManager.appInfoProvider = AppInfoProvider()
        val settings = SettingsStore(stored)
        sessionManager.settings = settings
        sessionManager.tokenStore = TokenStore(stored)
        sessionManager.preferences = MultiHolder(null, HandlerHolder(app.common.ForwardingHandler(settings)), null, 0)
        sessionManager.dispatcher = SessionDispatcher(sessionExecutor, SessionTimer(sessionExecutor, Runnable { }, 0L))
        sessionManager.addListener(app.listeners.ConnectionListener { state ->
            publish(state)
            if (state == ConnectionState.SignedIn) {
                mainHandler.post { root.onSignedIn() }
            }
        })
    }

    /**
     * Starts connecting to the server, unless attempts are running or a connection is
     * established: the endpoints of the remote config's servers setting become the pool's
     * candidates and the pool selects those to try.
     */
    fun connect() {
        synchronized(connectionPool) {
            if (connectionPool.connecting || connectionPool.established) {
                return
            }
            connectionPool.connecting = true
            connectionPool.connections.clear()
        }
        networkSession.connection.connected = true
        publish(ConnectionState.SigningIn)
        val endpoints = Endpoint.fromConfig(remoteConfig)
        if (endpoints.isEmpty()) {
            log.warn("The remote config names no server ({})", Endpoint.SERVERS_SETTING)
            synchronized(connectionPool) { connectionPool.connecting = false }
            publish(ConnectionState.NoConnection)
            return
        }
        endpointPool.stopped = false
        endpointPool.selected.clear()
        endpointPool.candidates.clear()
        endpointPool.candidates.addAll(endpoints)
        TaskDispatcher(endpointPool, SELECT_ENDPOINTS).run()
    }

    private fun attempt(endpoint: Endpoint) {
        val connection = synchronized(connectionPool) {
            if (connectionPool.established || connectionPool.connections.any { (it as? PeerConnection)?.endpoint == endpoint }) {
                return
            }
            PeerConnection(socketHolder, handlerRegistry, connectionScheduler, endpoint, connectionPool)
                .also { connectionPool.connections.add(it) }
        }
        connection.connect()
    }

    /** The new state goes to the connection dialog and, on the main thread, to the listeners and the no-connection bar. */
    private fun publish(state: ConnectionState) {
        connectionState = state
        connectionDialog.visible = state == ConnectionState.NoConnection
        mainHandler.post {
            connectionListeners.forEach { it.accept(state) }
            when (state) {
                ConnectionState.Connected -> networkSession.probeListeners.forEach { it.onConnected() }
                ConnectionState.NoConnection -> {
                    networkSession.probeListeners.forEach { it.onConnectionLost() }
                    // The work screen's switch takes no input until the clock syncs on the next connection (MainGraph).
                    (MainComponent.of(appComponent).session().connectionChanges as m70.h_2<Any>).onNext(false)
                }
                else -> {}
            }
        }
    }

    /** The app's services, by provider. */
    class Services(@JvmField val updateManagerProvider: Provider2)

    /** The driver's session as the sign-in pages see it. */
    class Session : AccountSession {
        /** How far the move of the driver's profile to another app has got, as the server tells. */
        @JvmField
        @Volatile
        var migrationState: MigrationState = MigrationState.NOT_MIGRATED

        /** The driver's payment methods (a PaymentMethodsSource), as the payment screen follows them. */
        private val paymentMethodsHolder = holders.Holder(methods.PaymentMethodsSource())

        override fun getPaymentMethods(): holders.Holder = paymentMethodsHolder

        /** The driver's payment settings (the currency costs are in), as the server last sent them. */
        @JvmField
        var paymentSettings = app.api.PaymentSettings()

        override fun config(): app.api.PaymentSettings = paymentSettings
    }

    companion object {
        /** The id of the root controller: activities nothing started for a controller attach to it. */
        const val ROOT_CONTROLLER_ID = 0

        /** The remote config setting of the page the app is downloaded from. */
        const val DOWNLOAD_PAGE_SETTING = "app_download_url"

        private const val PREFERENCES_NAME = "driver_app"
        private const val PERMISSIONS_REQUEST = 4201

        /** A TaskDispatcher kind outside its 0..28 actions: endpoint selection. */
        private const val SELECT_ENDPOINTS = 29

        /** The notification channel of the foreground service (ForegroundNotificationService posts to it). */
        private const val STATUS_CHANNEL = "channel_status_change"

        /** The TaskDispatcher kind that starts the foreground service (NotificationStarter). */
        private const val START_NOTIFICATION_SERVICE = 18
        private const val MAX_PARALLEL_ATTEMPTS = 3
        private const val ATTEMPT_WINDOW_MS = 10_000L

        /** The running app, set when it is created: where a link the app handles itself is opened. */
        @JvmStatic
        var current: DriverApp? = null
            private set

        /** The app a context belongs to. */
        @JvmStatic
        fun from(context: Context): DriverApp = context.applicationContext as DriverApp
    }
}
