package com.lanviren.taxi.driver

import app.dispatch6.PaymentServices
import paymentevents.PaymentEventsClient
import android.content.SharedPreferences
import account.ResetNotifier
import app.session3.ConnectionState
import app.listeners.ConnectionListener
import auth.AuthGate
import auth.SessionState
import sessions.SessionManager
import recipients.RecipientRepository
import requests.RequestRunner
import app.data.RecipientsApi
import app.network.ApiException
import app.delegate.TaskRunners
import app.store.PaymentStateStore
import app.payment4.PaymentRepository as DriveHomeRepository
import app.logging.TaggedWrapper
import app.client.ApiClientHolder
import app.session.SessionSource
import app.address.AddressFormatter
import app.analytics.FirebaseAnalyticsReporter
import di.RepositoryHub
import orders.DeviceTimeInfo
import app.format.CardFormatter
import settings.Settings as StoredSettings
import app.api.UpdateDrivingHomeResponse
import app.api.ApiCurrency
import app.api.Wallet
import app.api.WalletRequest
import app.api.AccountRequest
import app.navigation.ScreenNavigator
import app.api.PaymentSettings
import app.api.PaymentSettingsRequest
import app.api.PreorderSettingsRequest
import app.api.CardParams
import app.api.CardEntry
import app.api.CardSummary
import app.api.TopUpMethod
import app.chat.CardsPresenter
import app.ui.menu.MenuAction
import app.payments.PaymentOptions
import app.driver.online.OnlineStateLoader
import app.holders.ValueHolder
import app.streams.StreamSource
import app.inject.DriverFeed
import app.inject.FawryAccountStore
import app.inject.MobileMoneyStore
import app.inject.OrderStatusStore
import app.inject.PixAccountStore
import app.inject.StreamSubscriber
import app.order3.DriverAccountTracker
import app.payment4.OnlineStateSource
import app.providers.Provider2
import app.query.QueryOptions
import app.units.MeasurementUnit
import di.ScreenComponent
import dispatch.Dispatcher
import modules.RepositoryModule
import realtime.RealtimeComponent
import state.StateContainer
import storage.CheckoutCache
import stores.OfferCache
import stores.ResponseCache
import stores.StatusCache
import java.util.Optional
import app.api.AppConfig
import app.api.DriverSettings
import app.api.DriverStatistics
import app.api.Inbox
import app.api.InboxRequest
import app.api.StatisticsPeriod
import app.api.StatisticsRequest
import app.appconfig.ConfigProvider
import app.calendar.CalendarService
import app.config.RemoteConfig
import app.containers.Container
import app.di.MessageRouter
import app.dispatch11.PageRepositoryFacade
import app.driver.online.OnlineStatusController
import app.driverdata.DriverOrdersSource
import app.driverdata.OffersSource
import app.driverdata.OnlineStateManager
import app.driverdata.OrdersRepository
import app.driverdata.TrafficSource
import app.driverdata.TripRepository
import app.drivers.ChannelsRepository
import app.drivers.DriversControlApi
import app.drivers.DriversControlService
import app.drivers.HeatmapService
import app.drivers.JobsRepository
import app.drivers.ServiceContext
import app.drivers.ServiceStatus
import app.drivers.StatisticsService
import app.futureorders.FutureOrderFormatter
import app.holders.Holder
import app.inject.PageService
import app.launcher.ScreenLauncher
import app.network.ApiClient
import app.order3.SideMenuItem
import app.offers.OffersModule
import app.profile.ProfileRepository
import app.remote.ProfileService
import app.remote.StatusApi
import app.routing.Router
import app.settings.SettingsStore
import app.sos.SosCaller
import app.state2.SortedStore
import app.store.NotificationStore as InboxStore
import app.time.Clock
import app.wiring.MainComponent
import app.wrappers.Wrapper
import ay.TripSummary
import injection.SideMenuComponent
import notifications.NotificationsSource
import preferences.FeatureStore
import preferences.NotificationStore
import session.SessionRepository
import settings.SettingsSource
import java.util.Locale
import cards.Card
import flows.TopUpFlow
import money.WalletAccount
import repositories.AccountRepository
import repositories.ApplePayRepository
import repositories.CardRepository
import repositories.DanaRepository
import repositories.FawryRepository
import repositories.GopayRepository
import repositories.MobileMoneyRepository
import repositories.PixRepository
import repositories.RahalRepository
import repositories.WalletRepository
import repositories.ZainCashRepository

/**
 * The work screen's part of the app graph: what its presenter (DriverMainPresenter, through
 * MainComponent) and its side menu (SideMenuViewModel, through SideMenuComponent) take. The
 * repositories live as long as the app; the driver's statistics and the online switch's requests
 * go to the server through the app's order manager, and the screens the work screen and its menu
 * open go through one router, whose launcher is the app's page launcher.
 */
class MainGraph(
    private val app: DriverApp,
    stored: SharedPreferences,
    private val onlineStatus: OnlineStatusController,
    private val launcher: ScreenLauncher,
) : MainComponent {

    private val log: CardFormatter = CardFormatter.forClass(MainGraph::class.java)
    private val router = Router(launcher)
    private val settingsStore = SettingsStore(stored)
    private val remoteConfig = RemoteConfig()
    private val serviceContext = ServiceContext(null, remoteConfig)
    private val offers = OffersModule()
    private val trips = TripRepository()
    private val traffic = TrafficSource()
    private val serviceStatus = Holder(ServiceStatus())
    private val messages = Holder(m70.b_2.F(emptyList<Any>()))
    private val driverOrders = DriverOrdersSource()
    private val profiles = ProfileRepository(ProfileService(), ApiClient { request -> app.orderManager.requestSingle(request) })

    /** The app configuration in force: an empty one (no mode) until the server sends one. */
    private val config = ConfigProvider().apply { state = ConfigProvider.State(AppConfig()) }

    /** The driver's settings: the defaults until the server sends the driver's own. */
    private val driverSettings = DriverSettings()

    /** The preferences as the key-value stores of the main screen and its menu read them. */
    private val keyValues = object : keyvalue.KeyValueStore {
        override fun readString(key: String): String? = stored.getString(key, null)

        override fun putString(key: String, value: String) {
            stored.edit().putString(key, value).apply()
        }

        override fun remove(key: String) {
            stored.edit().remove(key).apply()
        }
    }

    private val session = object : MainComponent.Session {
        override val storage: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap<String, Any?>())
        override val driverEvents: m60.m = m70.h_2<Any>()
        override val orderUpdates: m60.m = m70.h_2<Any>()
        override val connectionChanges: m60.m = m70.h_2<Any>()
        override val profileUpdates: m60.m = m70.h_2<Any>()
        override val channels: m60.m = m70.b_2.F(emptyList<Any>())
        override val serverClock = tracking.TimeSyncer()
    }

    override val routing = object : MainComponent.Routing {
        override fun router(): Router = this@MainGraph.router
    }

    override val core = object : MainComponent.Core {
        override val settingsStoreProvider = javax.inject.Provider { settingsStore }
        override val calendarProvider = javax.inject.Provider { CalendarService(app) }
        override val trackerProvider = javax.inject.Provider { app.tracker }
        override fun scheduler(): m60.s_2 = app.lifecycleState()
        override fun clock(): Clock = Clock { System.currentTimeMillis() }
        override fun sosCaller(): SosCaller = SosCaller(app)
        override fun keyValueStore(): data.KeyValueStore = keyValues
    }

    override val configModule = object : MainComponent.ConfigModule {
        override val configProvider: Any = javax.inject.Provider { config }
    }

    private val jobs = JobsRepository()
    private val channels = ChannelsRepository()
    private val orders = OrdersRepository(offers)
    private val onlineState = OnlineStateManager(onlineStatus, app.lifecycleState())

    override val jobsProvider = javax.inject.Provider { jobs }
    override val channelsProvider = javax.inject.Provider { channels }
    override val ordersProvider = javax.inject.Provider { orders }

    /**
     * The statistics of a period, as the server counts them (a DriverStatistics answer); ones the
     * server did not give are logged, and the totals keep what they show.
     */
    override val statisticsServiceProvider = javax.inject.Provider {
        StatisticsService { period: StatisticsPeriod ->
            val request = StatisticsRequest()
            request.period = period
            m60.t_2.from(app.orderManager.requestSingle(request).rx().onErrorResumeNext { error ->
                log.warn("The statistics did not load", error)
                io.reactivex.rxjava3.core.Single.never<Any>()
            }).map(object : p60.h_2<Any?, Any?> {
                override fun apply(reply: Any?): Any? {
                    val statistics = reply as DriverStatistics
                    return TripSummary(statistics.duration, statistics.trips, statistics.distance, statistics.earnings, statistics.tips)
                }
            })
        }
    }
    override val heatmapServiceProvider = javax.inject.Provider { HeatmapService(serviceContext) }

    /**
     * The driver's notifications (the notification centre's PageService): each page the centre
     * fetches comes from the server (an InboxRequest for those newer than the ones kept; the answer is an Inbox)
     * and is kept, newest first, on the main thread (a page the server did not give is logged and
     * adds nothing); read and archived marks go to the server too.
     */
    val notifications = PageService(app.lifecycleState(), PageRepositoryFacade(MessageRouter(app.orderManager)), null).also { service ->
        service.store = SortedStore()
        val loader = object : p60.h_2<Any?, Any?> {
            override fun apply(count: Any?): Any? {
                val ordered = service.store.store.delegate as java.util.TreeSet<Any?>
                val request = InboxRequest()
                // The count of those seen, while the store still holds them (a list page that
                // closed emptied it: CleanupTask 2), else all again.
                request.offset = if (ordered.isEmpty()) 0 else count as Int
                return app.orderManager.requestSingle(request).observeOn(app.lifecycleState()).flatMapCompletable(object : p60.h_2<Any?, Any?> {
                    override fun apply(reply: Any?): Any? {
                        val byId = service.store.store.secondary as java.util.HashMap<Any?, Any?>
                        for (notification in (reply as Inbox).notifications) {
                            byId.put(notification.destination, notification)?.let { ordered.remove(it) }
                            ordered.add(notification)
                            service.localStore.cache.ids.add(notification.destination.value)
                        }
                        service.store.publish()
                        return m60.a_2.from(io.reactivex.rxjava3.core.Completable.complete())
                    }
                }).doOnError(p60.f_2<Throwable> { error -> log.warn("The notifications did not load", error) }).onErrorComplete()
            }
        }
        service.notifications = InboxStore(StatusApi { request -> app.orderManager.requestSingle(request) }, loader)
    }

    /** Other drivers on the map: the app's config enables no such layer, so nothing is asked for. */
    override val driversControlServiceProvider = javax.inject.Provider {
        DriversControlService(serviceContext) { _ -> m60.a_2.from(io.reactivex.rxjava3.core.Completable.complete()) }
    }
    override val driversControlApiProvider = javax.inject.Provider {
        object : DriversControlApi {
            override fun drivers(key: Any?): m60.t_2<*> = m60.t_2.f(emptyList<Any>())
        }
    }
    override val onlineStateProvider = javax.inject.Provider { onlineState }
    override val futureOrderFormatterProvider = javax.inject.Provider { FutureOrderFormatter(Locale.getDefault()) }

    private val settings = object : MainComponent.SettingsHolder {
        override val configSource: Any = Holder(remoteConfig)

        override fun trafficPreferences(): Any = settingsStore

        override fun driverSettings(): DriverSettings = driverSettings
    }

    override fun settingsHolder(): MainComponent.SettingsHolder = settings
    override fun featureFlags(): Any = remoteConfig
    override fun serviceStatusHolder(): Holder = serviceStatus
    override fun tripRepository(): TripRepository = trips
    override fun trafficSource(): TrafficSource = traffic
    override fun profileRepository(): ProfileRepository = profiles
    override fun messagesHolder(): Holder = messages
    override fun driverOrdersSource(): DriverOrdersSource = driverOrders
    override fun offersSource(): OffersSource = OffersSource(Wrapper(offers))
    override fun settingsContainer(): Container = Container(settingsStore, 0)
    override fun session(): MainComponent.Session = session

    /**
     * The drive-me-home page's services (what ChannelSettingsPresenter.initState reads): its
     * requests (ApiRequest, answered with an UpdateDrivingHomeResponse) go to the server through
     * the repository (its answers come on the main thread), each answer's state is kept by the
     * store, whose states the page follows; the page's texts are its own (DriveHomeTexts).
     */
    fun driveHome(screens: ScreenComponent) {
        val store = PaymentStateStore()
        // A request the server refused, the connection lost or that got no reply is a failed answer, which the page shows as its error.
        val api = ApiClientHolder.Api { request ->
            m60.t_2.from(app.orderManager.requestSingle(request).rx()
                .onErrorReturn { UpdateDrivingHomeResponse().apply { success = false } }.observeOn(TaskRunners.main.rx()))
        }
        val repository = DriveHomeRepository(TaggedWrapper(6, ApiClientHolder(api), m70.b_2.E<Any>()), store)
        screens.sessionSourceProvider = Provider2 {
            // guess: a request with no flag asks for the state as it is; the page asks each time it opens.
            repository.request(null, null).subscribe(p60.f_2<Any?> { _ -> }, p60.f_2<Throwable> { error -> log.warn("The drive-me-home state did not load", error) })
            SessionSource(repository, store.states)
        }
        if (screens.textsProvider == null) {
            screens.textsProvider = Provider2 { texts.DriveHomeTexts(app.appComponent().appModule.stateHolder.getBillingInfo()) }
        }
        if (screens.addressFormatterProvider == null) {
            // guess: an address's label is its title.
            screens.addressFormatterProvider = Provider2 { AddressFormatter { address -> AddressFormatter.Label(address.title, null) } }
        }
    }

    /**
     * The wallet's part of the screen graph (what CheckoutScreen.initState reads; its navigator is
     * the order screens'): the payment-account stores, the stored values and the wallet's state.
     * The wallet's state (the balance) is asked of the server each time the wallet's presenter is
     * built (WalletRequest, answered with the driver's Wallet); until the answer comes it holds
     * none, and the presenter shows a zero balance in the account's currency.
     */
    fun wallet(screens: ScreenComponent, stored: SharedPreferences) {
        // Nothing clears the payment stores yet: no sign-out runs in this build.
        val resets = object : ResetNotifier {
            private val stream = m70.h_2<Any>()

            override fun resets(): subjects.EventStream<*> = stream
        }
        val realtime = RealtimeComponent()
        val payments = StreamSubscriber(Dispatcher(Dispatcher.Holder(Dispatcher.Component(app.messages))), ResponseCache(), resets)
        val cards = DriverFeed(realtime, OfferCache(), resets)
        val pix = PixAccountStore()
        val fawry = FawryAccountStore()
        val mobileMoney = MobileMoneyStore()
        val rahal = OrderStatusStore(realtime, StatusCache(), resets)
        val settingsStored = StoredSettings(stored)
        // The offer screens' repositories are bound already (OrderScreensGraph): the wallet's join them.
        val repositories = screens.repositories ?: RepositoryModule().also { screens.repositories = it }
        repositories.apply {
            orders = Provider2 { cards }
            this.payments = Provider2 { payments }
            deliveries = Provider2 { pix }
            invoices = Provider2 { fawry }
            wallets = Provider2 { mobileMoney }
            this.stores = Provider2 { rahal }
            // The stores the payment steps take under these names have no members to hold.
            addresses = Provider2 { object : repo.AddressRepository {} }
            menus = Provider2 { object : repo.MenuRepository {} }
            coupons = Provider2 { object : repo.CouponRepository {} }
            tips = Provider2 { object : repo.TipRepository {} }
            settingsProvider = Provider2 { settingsStored }
        }
        // The driver's session as the wallet's actions run through it: authorized while signed in.
        val signedIn = SessionState()
        app.sessionManager.addListener(ConnectionListener { state: ConnectionState -> signedIn.isAuthorized = state == ConnectionState.SignedIn })
        val sessions = SessionManager(AuthGate(signedIn))
        sessions.api = ApiClient { request -> app.orderManager.requestSingle(request) }
        screens.core.sessionManagerProvider = Provider2 { sessions }
        // The pages the wallet asks its session to open (each a Pair of the page and its argument) open through the page launcher.
        // The payment methods are the saved cards page for the card destinations the wallet offers.
        sessions.pages.subscribe(p60.f_2<Any?> { page ->
            val (name, argument) = page as Pair<*, *>
            launcher.open(null, java.util.function.Supplier {
                if (name == MenuAction.PAYMENT_METHODS) CardsPresenter(app.appComponent(), argument as List<*>) else name
            }, null)
        })
        // The wallet's payment flow: the app's (AppComponent.providePaymentFlow), one for the wallet
        // (top-ups, jobs 36-39, pay through it).
        val paymentFlow by lazy { app.appComponent().paymentFlow() }
        screens.paymentFlowProvider = Provider2 { paymentFlow }
        // The top-up methods the payment steps may take (what the server offers is filtered down to
        // them); guess: every method but the two Apple Pay ones, which no Android device offers.
        val topUpTypes = HashSet<Any>(TopUpMethod.values().filter { it != TopUpMethod.BY_NATIVE_APPLE_PAY && it != TopUpMethod.BY_STRIPE_APPLE_PAY })
        screens.core.handlerSet = Provider2 { topUpTypes }
        // The payment pages' graph (the top-up methods page is built from it): the app graph.
        val appComponent = app.appComponent()
        // The saved cards page lists the wallet's cards store.
        appComponent.graph.driverFeedProvider = Provider2 { cards }
        if (appComponent.screens.graph == null) {
            appComponent.screens.graph = di.ScreenGraph().apply { appGraph = appComponent.graph }
        }
        // The top-up's amount page (app/order3/WalletTopUpPresenter) is built from the wallet component:
        // the wallet's accounts (their limits) and saved cards, the flow whose confirmer opens the top-up
        // for the amount (ConfirmTopUpAction, through the page launcher), and the app's texts.
        val walletAccounts = storage.AccountStore()
        val savedCards = storage.CardStore()
        // The top-up's cards are the wallet's saved cards, as they load, are added or go: with one, a card
        // top-up's amount can go on.
        cards.store.updates.subscribe(p60.f_2<Any?> { entries ->
            savedCards.cards.clear()
            for (entry in entries as Collection<*>) {
                savedCards.cards[(entry as CardEntry).id] = Card(entry.id)
            }
            savedCards.changes.onNext(ArrayList<Any?>(savedCards.cards.values))
        })
        if (appComponent.core.textsProvider == null) {
            appComponent.core.textsProvider = Provider2 { events.StringProvider { id -> app.getString(id) } }
        }
        appComponent.graph.walletComponent = di.WalletComponent().apply {
            core = appComponent.core
            flows = di.WalletComponent.Flows().apply {
                topUpFlowProvider = Provider2 {
                    TopUpFlow(progress.ProgressRunner(),
                        // guess: no card picker page is joined: none is picked.
                        java.util.function.Function<List<*>, m60.h_2<*>> { _ -> m60.h_2.m(null) },
                        java.util.function.Function<flows.ConfirmTopUpAction, m60.h_2<*>> { confirm ->
                            launcher.open(null, java.util.function.Supplier { confirm }, null)
                            m60.h_2.j(confirm)
                        })
                }
            }
            cardRepository = Provider2 { CardRepository(savedCards) }
            applePayRepository = Provider2 { ApplePayRepository() }
            pixRepository = Provider2 { PixRepository() }
            mobileMoneyRepository = Provider2 { MobileMoneyRepository() }
            gopayRepository = Provider2 { GopayRepository() }
            danaRepository = Provider2 { DanaRepository() }
            zainCashRepository = Provider2 { ZainCashRepository() }
            rahalRepository = Provider2 { RahalRepository() }
            fawryRepository = Provider2 { FawryRepository() }
            limitsInteractorProvider = Provider2 { limits.LimitsInteractor(walletAccounts) }
            accountInteractorProvider = Provider2 { interactors.AccountInteractor(AccountRepository(walletAccounts)) }
            feeInteractorProvider = Provider2 { interactors.FeeInteractor() }
        }
        // The credit transfer's recipients: a search by phone asks the server (RecipientSearchRequest),
        // which answers with the Recipient it knows, or an error when it knows none (an empty search,
        // as is a search the connection lost or that got no reply); the answer reaches the search page on the main thread.
        val recipients = RecipientRepository(RequestRunner(launcher))
        recipients.api = RecipientsApi(RecipientsApi.Client(RecipientsApi.Service { request ->
            m60.h_2.from(app.orderManager.requestSingle(request).rx().toMaybe().onErrorComplete { error -> error is ApiException || network.NetworkErrors.isNetworkError(error as Throwable) }.observeOn(TaskRunners.main.rx()))
        }))
        // The services the search reports through: analytics drops its events where Firebase does not run.
        // The server's time (as the last clock sync told it) and the account's repository (the
        // registration's, bound once a screen first asks) are the time screen's.
        if (screens.repositoryHubProvider == null) {
            val hub by lazy {
                RegistrationFlow(app).bindAccountParts()
                RepositoryHub(serverTime, holders.RepositoryHolder(appComponent.accountRepositoryProvider.get()), RepositoryHub.ScreenServices(FirebaseAnalyticsReporter(null)))
            }
            screens.repositoryHubProvider = Provider2 { hub }
        }
        screens.dataModule = ScreenComponent.DataModule().apply {
            keyValueStoreProvider = Provider2 { keyValues }
            recipientRepositoryProvider = Provider2 { recipients }
        }
        // The app graph the screens are built from, with the calendar the preorders page adds its
        // orders to.
        screens.appGraph = appComponent.graph
        // The router the preorders page opens its screens through: the work screen's.
        if (screens.routerProvider == null) {
            screens.routerProvider = Provider2 { router }
        }
        if (appComponent.graph.calendarProvider == null) {
            appComponent.graph.calendarProvider = Provider2 { core.calendarProvider.get() }
        }
        val container = StateContainer(holders.Box(CheckoutCache()))
        screens.containerProvider = Provider2 { container }
        screens.eventBus = app.tracker
        // The wallet as a top-up's confirm reads it (the payment flow's source): its balance service asks
        // the server for the wallet (DestinationQuery, answered with a SetupResult) on the main thread,
        // sent when the confirm subscribes to it.
        appComponent.walletRepository = WalletRepository(balance.BalanceService(balance.BalanceService.Client(balance.BalanceService.Api { query ->
            m60.t_2.from(io.reactivex.rxjava3.core.Single.defer { app.orderManager.requestSingle(query).rx() }.observeOn(TaskRunners.main.rx()))
        })))
        // A card check's page asks for the payment's events until it settles (DestinationFilter),
        // sent when the page subscribes to them.
        appComponent.paymentServices = PaymentServices(PaymentEventsClient(PaymentEventsClient.Api { filter ->
            m60.a_2.from(io.reactivex.rxjava3.core.Completable.defer { app.orderManager.requestSingle(filter).rx().ignoreElement() })
        }))
        // The link page resolves links into the app through the server, whose link call is not in
        // this build: such a link fails to open (the card check's redirect url is a plain one).
        appComponent.appModule.linkResolverProvider = Provider2 {
            links.LinkResolver { path, _ -> m60.t_2.from(io.reactivex.rxjava3.core.Single.error<Any>(UnsupportedOperationException("No link call for $path"))) }
        }
        // The account's currency is not known before the wallet's balance comes (which carries its
        // own, and then gives the account's): the zero the page shows until then has none.
        // The store follows the preorder settings as the server took them (SettingsApi.changes).
        val preorderApi = (appComponent.dispatcherProvider.get() as app.di.MessageRouter).api
        // guess: each time the preorders screen starts following them, the settings the server holds
        // are asked for (PreorderSettingsRequest), so its switch shows them rather than the unsent request.
        val preorderSettings = StreamSource {
            app.orderManager.requestSingle(PreorderSettingsRequest()).subscribe(
                p60.f_2<Any?> { reply -> app.executor().post { preorderApi.changes.onNext(reply) } },
                p60.f_2<Throwable> { error -> log.warn("The preorder settings did not load", error) },
            )
            preorderApi.changes
        }
        val account = DriverAccountTracker(ValueHolder(preorderSettings), DriverAccountTracker.Settings(MeasurementUnit.METRIC), DriverAccountTracker.State(ApiCurrency()))
        screens.accountTrackerProvider = Provider2 { account }
        // The account's money is kept in the balance's currency.
        fun keepCurrency(wallet: Wallet) = wallet.balance?.currency?.let { account.state = DriverAccountTracker.State(ApiCurrency().apply { code = it.name }) }
        // The change page fixes the account's currency when it is built (PaymentViewModel), so it is
        // asked for at each sign-in, from the wallet's balance, and not only when the wallet opens.
        app.sessionManager.addListener(ConnectionListener { state: ConnectionState ->
            if (state == ConnectionState.SignedIn) app.orderManager.requestSingle(WalletRequest()).subscribe(
                p60.f_2<Any?> { reply -> app.executor().post { keepCurrency(reply as Wallet) } },
                p60.f_2<Throwable> { error -> log.warn("The account's currency did not load", error) },
            )
        })
        // The transfer amount page (PaymentViewModel.initState) only stores these and nothing reads them; the graph has none.
        screens.httpSettingsProvider = Provider2 { null }
        screens.onlineStateLoaderProvider = Provider2 {
            val wallet = com.google.firebase.messaging.p_2(null, null, m70.h_2<Any>(), null)
            app.orderManager.requestSingle(WalletRequest()).subscribe(
                p60.f_2<Any?> { reply ->
                    // How the driver can pay is asked once the wallet (what top-ups pay into) is known.
                    loadPaymentOptions(screens.cart(), topUpTypes, (reply as Wallet).id)
                    // The wallet's state changes on the main thread, where its page shows it.
                    app.executor().post {
                        keepCurrency(reply as Wallet)
                        val state = QueryOptions((reply as Wallet).balance)
                        wallet.d = state
                        (wallet.c as m70.h_2<Any>).onNext(Optional.of(state))
                        // The wallet's account, with its top-up limits, as the top-up's amount page reads it.
                        val walletAccount = WalletAccount((reply as Wallet).id?.value)
                        walletAccount.balance = reply.balance
                        walletAccount.minTopUp = reply.minTopUp
                        walletAccount.maxTopUp = reply.maxTopUp
                        walletAccounts.items[walletAccount.id] = walletAccount
                        walletAccounts.updates.onNext(walletAccounts.items.values)
                    }
                },
                p60.f_2<Throwable> { error -> log.warn("The wallet did not load", error) },
            )
            loadAccount(screens.navigator())
            loadCards(cards)
            OnlineStateLoader(OnlineStateSource(wallet))
        }
    }

    /**
     * Asks the server how the driver can pay (PaymentSettingsRequest, answered with the driver's
     * PaymentSettings) and puts the answer in the wallet's cart as its payment options: the top-up
     * methods offered that the app takes, in the server's order, in the currency it gives, each paying
     * into the wallet (guess: a method's destination, what a card is linked for, is the wallet).
     */
    private fun loadPaymentOptions(cart: cart.CartStore, allowed: Set<Any>, walletId: app.model.Destination?) {
        app.orderManager.requestSingle(PaymentSettingsRequest()).subscribe(
            p60.f_2<Any?> { reply ->
                val settings = reply as PaymentSettings
                val methods = (settings.methods ?: emptyList<TopUpMethod>()).filter { it != null && allowed.contains(it) }
                val byType = HashMap<Any, Any>()
                for (method in methods) {
                    byType[model.PaymentMethodType.valueOf(method.name)] = hashMapOf<Any?, Any>(settings.currency to arrayListOf<Any?>(walletId))
                }
                val options = PaymentOptions(settings.currency, ArrayList<Any>(methods), byType)
                options.currency = settings.currency
                app.executor().post { cart.setItems(listOf(options)) }
            },
            p60.f_2<Throwable> { error -> log.warn("The payment options did not load", error) },
        )
    }

    /**
     * Asks the server for the driver's account (AccountRequest, answered with the AccountInfo the
     * wallet menu is built from) and hands it to the wallet through its navigator's account updates.
     */
    private fun loadAccount(navigator: ScreenNavigator) {
        app.orderManager.requestSingle(AccountRequest()).subscribe(
            p60.f_2<Any?> { reply -> app.executor().post { navigator.getServices().accountUpdates.onNext(reply) } },
            p60.f_2<Throwable> { error -> log.warn("The account did not load", error) },
        )
    }

    /**
     * Asks the server for the driver's saved cards (CardParams, answered with a CardSummary) and makes
     * them the wallet's cards store, by id, on the main thread, where the saved cards page follows
     * the store's changes.
     */
    private fun loadCards(cards: DriverFeed) {
        app.orderManager.requestSingle(CardParams()).subscribe(
            p60.f_2<Any?> { reply ->
                app.executor().post {
                    // The server's cards, and only those (none it no longer holds, none of a driver signed out).
                    cards.store.entries.clear()
                    for (card in (reply as CardSummary).cards) {
                        cards.store.entries[card.id] = card
                    }
                    cards.store.updates.onNext(ArrayList<Any?>(cards.store.cards.values))
                }
            },
            p60.f_2<Throwable> { error -> log.warn("The saved cards did not load", error) },
        )
    }

    /** The server's time in epoch milliseconds, as the last clock sync told it. */
    private val serverTime = DeviceTimeInfo()

    /**
     * The sync of the device clock with the server's (the time screen's TimeSyncService over the
     * work screen's TimeSyncer): a sync asks the server for its time (a PingMessage carrying the
     * device's), and the time it answers sets the offset, taken at the middle of the round trip.
     * Each connection the driver is signed in on syncs; the work screen then checks the time
     * (its session's connection changes).
     */
    fun timeSync(screens: ScreenComponent) {
        val syncer = session.serverClock
        val sync = timesync.TimeSyncService(app.appComponent().core.clockProvider.get() as app.money.ServerClock, syncer)
        screens.timeSyncProvider = Provider2 { sync }
        sync.requests.subscribe(p60.f_2<Any?> { request ->
            val sent = (request as domain.TimeSyncRequest).deviceTime
            app.orderManager.requestSingle(protocol.PingMessage(sent)).subscribe(
                p60.f_2<Any?> { reply ->
                    val now = System.currentTimeMillis()
                    val time = (reply as protocol.PingMessage).time
                    synchronized(syncer) {
                        syncer.offsetMillis = time - (sent + now) / 2
                        syncer.lastSyncTime = now
                    }
                    serverTime.serverTimeMillis = time
                    app.executor().post {
                        sync.drift.offsetUpdates.onNext(true)
                        sync.syncResults.onNext(true)
                    }
                },
                p60.f_2<Throwable> { error ->
                    log.warn("The clock did not sync", error)
                    sync.cancel()
                    app.executor().post { sync.syncResults.onNext(false) }
                },
            )
        })
        sync.syncResults.subscribe(p60.f_2<Any?> { synced -> if (synced == true) (session.connectionChanges as m70.h_2<Any>).onNext(true) })
        app.sessionManager.addListener(ConnectionListener { state: ConnectionState ->
            if (state == ConnectionState.SignedIn) {
                sync.requestSync(domain.TimeSyncRequest(System.currentTimeMillis()))
            }
        })
    }

    /** The side menu's part: its router is the work screen's, its sources the app's. */
    fun sideMenu(): SideMenuComponent {
        val menu = SideMenuComponent()
        menu.navigationModule = SideMenuComponent.NavigationModule { router }
        val scheduler = app.lifecycleState()
        menu.appModule = object : modules.AppModule {
            override fun keyValueStore(): keyvalue.KeyValueStore = keyValues
            override fun routerConfig(): routerconfig.RouterConfig = object : routerconfig.RouterConfig {}
            override fun scheduler(): streams.TaskScheduler = scheduler
            override fun routerState(): routerstate.RouterState = object : routerstate.RouterState {}
        }
        val features = FeatureStore()
        features.flags.onNext(false)
        menu.configModule = SideMenuComponent.ConfigModule().apply { featureStore = java.util.function.Supplier { features } }
        menu.ladderRepository = ladder.LadderRepository(repos.LadderStore())
        menu.sessionRepository = SessionRepository(repos.SessionStore())
        val notificationStore = NotificationStore()
        notificationStore.cache.subject.onNext(false)
        menu.notificationsSource = NotificationsSource(notificationStore)
        val recentJobs = sources.RecentJobsSource()
        recentJobs.jobs.onNext(false)
        menu.recentJobsSource = recentJobs
        menu.settingsSource = SettingsSource()
        val items = storage.MenuStorage()
        SideMenuItem.values().forEach { items.put(it, it) }
        menu.menuComponent = sources.MenuComponent(holders.Holder(items))
        return menu
    }
}
