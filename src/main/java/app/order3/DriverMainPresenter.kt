/*
 * Presents the driver's main map page: it gathers the order, trip, offer, config, channel,
 * drivers-control, traffic, job, statistics, rush-hour, profile and message streams and turns what
 * they emit into MainEvent values for the view. initState fills the lateinit dependencies, and the
 * init block and onStart read them, so it has to come first. onStart subscribes the streams.
 * Attaching the view starts the heatmap, the drivers-control subscriptions, the side menu and the
 * traffic layer, and detaching stops them. handleAction maps each user action from the view to a
 * router screen, a toggle or a repository call, chosen by the action's ordinal. Several flags and
 * holders are shared across these paths, for example heatmapEnabled, runningOrder and the
 * disposable groups.
 */
package app.order3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import app.wiring.CompositeListener
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.qc_2
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import app.analytics.Analytics
import app.analytics.DeliveryMode
import app.analyticsopts.EventOptions
import app.api.AppConfig
import app.api.AppMode
import app.api.DriverSettings
import app.api.DriverState
import app.api.HeatmapSnapshot
import app.api.OrderStatus
import app.api.StatisticsPeriod
import app.api.ZoneRequest
import app.appconfig.ConfigProvider
import app.appstate.AppStateController
import app.appstate.AppStateHandler
import app.badges.NotificationsTracker
import model.Balance
import app.calendar.CalendarService
import app.calendar.CalendarHelper
import app.components.ComponentHolder
import app.config.RemoteConfig
import app.containers.Container
import app.controllers.LoggerCallback
import app.consumers.ScreenController
import app.pipeline2.DeferredAction
import app.counts.CountMapper
import app.dialogs.DialogResultMapper
import app.driverdata.DriverDataMapper
import app.driverdata.DriverOrdersSource
import app.driverdata.DriversControlMapper
import app.driverdata.HeatmapMapper
import app.driverdata.JobsAvailability
import app.driverdata.OffersSource
import app.driverdata.OnlineStateManager
import app.driverdata.OnlineStateMapper
import app.driverdata.OrdersRepository
import app.driverdata.TrafficSource
import app.driverdata.TripRepository
import app.drivers.ChannelsRepository
import app.drivers.DriverStatusMapper
import app.drivers.DriversControlApi
import app.drivers.DriversControlService
import app.drivers.HeatmapService
import app.drivers.JobsRepository
import app.drivers.ServiceStatus
import app.drivers.StatisticsService
import app.events.EventMapper
import app.functions.BoundFunction
import app.futureorders.FutureOrderFormatter
import app.heatmap.HeatmapState
import app.heatmapdata.HeatmapLoader
import app.holders.Holder
import app.inbox.InboxMessage
import app.info.AppHolder
import app.lifecycle.StopAction
import app.ui.actions.ViewEvent
import app.ui.actions.DriverHomeAction
import app.ui.events.IntPair
import app.mainevents.MainEvent
import mainscreen.DriverMainView as MainView
import app.wiring.DriverComponents as ToolbarView
import app.maplayers.HeatmapHolder
import app.maplayers.TrafficController
import app.maps.MapOverlay
import app.mappers.MainMapper
import app.launcher.ScreenLauncher
import app.notifications.NotificationScreenFactory
import app.offercalls.OfferCall
import app.offers.OffersModule
import app.onboarding.OnboardingPreferences
import app.profile.ProfileRepository
import app.remote.ProfileService
import app.requests.RequestMapper
import app.routing.Router
import app.routing.ScreenCallback
import app.routing.ScreenFactory
import app.routing.SosScreenFactory
import app.routingbase.BaseRouter
import app.screens.AttachedView
import app.screens.BoundView
import animation.EnterAnimation
import app.model.Screen
import app.signals.Signal
import app.sos.SosCaller
import app.statuses.OrderStatuses
import app.statusmap.StatusFunction
import app.settings.SettingsStore
import app.time.Checks
import app.time.Clock
import app.tracking.Tracker
import app.traffic.TrafficStateController
import app.trips.Job
import app.trips.Trip
import app.tripsbase.BaseTrip
import app.values.ValueMapper
import app.views.ViewFactory
import app.wiring.MainComponent
import app.wiring.SessionHolder
import app.wrappers.Wrapper
import java.util.Collections
import java.util.Optional

class DriverMainPresenter(args: deps.Dependencies) : BasePresenter(args) {

    /**
     * Built in onViewAttached when a pending future order is announced, and handed to
     * calendarHelper.add when the driver taps add-to-calendar (action 14).
     */
    @JvmField
    var futureOrderNotification: com.google.firebase.messaging.p_2? = null
    /**
     * Holder whose layer stopHeatmap hides; it stays null until something outside this class sets
     * it, and stopHeatmap then does nothing with it.
     */
    @JvmField
    var trafficState: HeatmapHolder? = null
    /**
     * Set from the view's heatmap switch (action 2) and cleared by updateHeatmapVisibility when
     * remote config turns the heatmap off; onViewAttached restarts the heatmap only while this is
     * true.
     */
    @JvmField
    var heatmapEnabled = false
    /**
     * Set from the drivers-control switch (action 3); decides which of the two drivers-control
     * subscription sets attach and detach restore, and is forced false when remote config hides
     * the control.
     */
    @JvmField
    var driversControlEnabled = false
    /**
     * One of the two inputs of updateNotificationBadge; with this true the badge shows whatever
     * the order state is.
     */
    @JvmField
    var hasUnreadNotifications = false
    /**
     * Gate for the drive-me-home onboarding in showOnboardingIfNeeded; that screen opens only
     * while this is true and its shown-flag is unset.
     */
    @JvmField
    var onboardingPending = false
    /**
     * Assigned only in initState, like the lateinit fields below; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var jobsAvailability: JobsAvailability
    lateinit var serviceStatus: Holder
    lateinit var ordersRepository: OrdersRepository
    lateinit var tripRepository: TripRepository
    lateinit var calendarHelper: CalendarHelper
    lateinit var statisticsRepository: ComponentHolder
    lateinit var sosCaller: SosCaller
    lateinit var interactor: Router

    /** Asks for the permissions going online needs, through the router's launcher (initState makes it). */
    lateinit var permissionFlow: app.flow.PermissionFlow

    /** The location switch of the main page; going online turns it on without telling its listener. */
    @JvmField
    val locationToggle = sx.LocationToggle()

    /** What going online checks first: what location still lacks for the driver. */
    @JvmField
    val locationServices = LocationServices()

    /** Lifts the background restriction with the driver (see resolve). */
    @JvmField
    val restrictionService = RestrictionService()

    /** The background restriction's resolver: the main page's resolve dialog. */
    inner class RestrictionService {
        fun resolver(): RestrictionService = this

        /**
         * Completes once the driver agrees on the resolve dialog the page shows
         * (BACKGROUND_RESTRICTIONS_RESOLVE_AGREED sends dismissSubject a signal).
         */
        fun resolve(): m60.a_2 = m60.a_2.from(dismissSubject.rx().firstElement().ignoreElement())
    }

    /** The location requirements of the device, as the online switch checks them. */
    inner class LocationServices {
        /** The missing requirements (app.location.LocationRequirement), or null when none is missing. */
        fun check(presenter: DriverMainPresenter): Any? {
            // Starts empty; each failed check below adds one requirement, so the set lists every
            // missing requirement at once.
            val missing = java.util.EnumSet.noneOf(app.location.LocationRequirement::class.java)
            // Any permission status other than 1 counts as missing location permission.
            if (presenter.state.permissionStatus().check(app.logging.PermissionType.LOCATION) != 1) {
                missing.add(app.location.LocationRequirement.LOCATION_PERMISSION)
            }
            if (!app.device.DeviceLocationSettings(presenter.context()).isGpsEnabled()) {
                missing.add(app.location.LocationRequirement.LOCATION_BY_GPS)
            }
            // Null, not an empty set, means nothing is missing; for example permission given and
            // GPS off returns a set holding only LOCATION_BY_GPS.
            return if (missing.isEmpty()) null else missing
        }
    }
    /**
     * HeatmapState built in initState with a loading value, the heatmap service, a clock and a
     * scheduler; startHeatmap reads all four and stores the cache delay back into it.
     */
    lateinit var countdownState: HeatmapState
    /**
     * Filled in initState: a holds the DriversControlService, b the DriversControlApi, and c and d
     * are two values built from false that the drivers-control subscriptions observe.
     */
    lateinit var driverOnlineStateHolder: com.google.firebase.messaging.p_2
    lateinit var trafficSource: TrafficSource
    /**
     * Serves the online state, the rush-hour events, changeOnlineState (action 4) and
     * answerRushHour (actions 18 and 19).
     */
    lateinit var rushHourHolder: OnlineStateManager
    lateinit var futureOrderFormatter: FutureOrderFormatter
    lateinit var driverProfileRepository: ProfileRepository
    lateinit var onboardingPreferences: OnboardingPreferences
    /**
     * Wraps the ConfigProvider; onStart reads its config mode to decide whether the demo view
     * shows.
     */
    lateinit var demoModeChecker: Container
    lateinit var messagesSource: Holder
    lateinit var driverOrdersSource: DriverOrdersSource
    /**
     * Offers source; both the init block and onStart unwrap its holder through Wrapper to the
     * OffersModule repository.
     */
    lateinit var appContainer: OffersSource
    lateinit var settingsRepository: Container
    @JvmField
    var hasPendingOrder = false
    @JvmField
    var addCreditTimer: Balance? = null
    @JvmField
    var runningOrder: Trip? = null
    @JvmField
    var stateSubscription: x60.d_2? = null
    @JvmField
    var driverState: DriverState? = null
    @JvmField
    var futureOrder: Trip? = null
    @JvmField
    val activeJobs: HashSet<Job> = HashSet<Job>()
    @JvmField
    val scheduledJobs: HashSet<Job> = HashSet<Job>()
    @JvmField
    val runningOrders: HashMap<Any, Trip> = HashMap<Any, Trip>()
    @JvmField
    val sosPhoneNumbers: ArrayList<String> = ArrayList<String>()
    @JvmField
    val heatmapDisposables = n60.b_2(0)
    @JvmField
    val driversControlDisposables = n60.b_2(0)
    @JvmField
    val jobsDisposables = n60.b_2(0)
    @JvmField
    val dismissSubject = m70.h_2<Any>()
    @JvmField
    var currentMapMode: EnterAnimation = EnterAnimation.DEFAULT_SYSTEM
    @JvmField
    var futureOrderCreatePending: Boolean = false
    @JvmField
    var ordersLoaded: Boolean = false
    @JvmField
    var creditWarningShown: Boolean = false
    @JvmField
    var noChannelsShown: Boolean = false
    @JvmField
    var onboardingInProgress: Boolean = false
    @JvmField
    val stateHolder: AppStateController
    @JvmField
    val trafficStateHolder: TrafficStateController
    @JvmField
    val sideMenu: SideMenuViewModel
    @JvmField
    val bottomBar: NotificationsTracker

    /**
     * Reads settingsHolder and appContainer, which only initState assigns; if initState has not
     * run by now the lateinit read throws.
     */
    init {
        viewFactory = ViewFactory(23)
        val session = session()
        val locationSettings = environment.locationSettings()
        stateHolder = AppStateController(this, environment.appStateReporter)
        // ScreenRunnable(this, 0) is what calls refresh when traffic data changes, and
        // MainConsumer 12 receives the controller's other output.
        trafficStateHolder = TrafficStateController(
            locationSettings,
            session.storage,
            settingsHolder.trafficPreferences(),
            environment.mapSettings(),
            ScreenRunnable(this, 0),
            MainConsumer(this, 12)
        )
        sideMenu = SideMenuViewModel(args)
        // The tracker is seeded with the offers map's values as they are reached through the
        // OffersModule repository here.
        bottomBar = NotificationsTracker(
            ((appContainer.holder as Wrapper).wrapped as OffersModule).repository.state.offers.values,
            ScreenRunnable(this, 1)
        )
        // Drops any stored online-time statistics from session storage each time the presenter is
        // built; if there is nothing stored, nothing is removed.
        if (session.storage.get("onlineTimeStatistics") != null) {
            session.storage.remove("onlineTimeStatistics")
        }
    }

    /**
     * Teardown runs in this order: the online-state change, the heatmap, the side menu, a
     * drivers-control deactivation request, both drivers-control groups, the traffic controller
     * and the app-state controller, with super.onDestroy last.
     */
    override fun onDestroy() {
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(stateSubscription)
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(heatmapDisposables)
        // Nulled so a later action 4 sees no change in progress.
        stateSubscription = null
        sideMenu.release()
        val controlService = driverOnlineStateHolder.a as DriversControlService
        // Sends a setActive(false) request through the control service's own requests group, so
        // the driver stops being active in drivers control when the page goes away.
        controlService.requests.b(controlService.setActive(false).j())
        driversControlDisposables.a()
        jobsDisposables.a()
        trafficStateHolder.release()
        stateHolder.disposables.e()
        super.onDestroy()
    }

    /**
     * Refreshes badge, heatmap and drivers-control visibility and the jobs count first, so the
     * view starts from current values before any stream emits.
     */
    override fun onStart() {
        super.onStart()
        val session = session()
        val environment = environment
        updateNotificationBadge()
        updateHeatmapVisibility()
        updateDriversControlVisibility()
        updateJobsCount()
        // Demo view shows only when the config mode equals AppMode.DEMO; any other mode sends
        // false.
        val demo = ((demoModeChecker.content as ConfigProvider).state.config as AppConfig).mode == AppMode.DEMO
        sendValue(MainEvent.SHOW_DEMO_VIEW, demo)
        environment.setMenu(sideMenu.menuItems())

        // App-state controller wiring: app state, connection, profile and two driver-status chains
        // each feed an AppStateHandler variant, and the five observers go into the controller's
        // own disposables.
        val stateController = stateHolder
        val controllerSession = stateController.presenter.session()
        val stateDisposables = stateController.disposables
        val appStates = stateController.repository.store.observe().r(DriverDataMapper(12))
        val appStateChanges = app.payment3.q_2.e(z60.d0_2(appStates, AppStateHandler(stateController, 0), 3))
        val onErrorMissing = r60.f_2.f
        val emptyAction = r60.f_2.c
        val appStateObserver = u60.i_2(AppStateHandler(stateController, 3), onErrorMissing)
        appStateChanges.d(appStateObserver)
        val connectionChanges = controllerSession.connectionChanges
        val connectionObserver = u60.i_2(AppStateHandler(stateController, 4), onErrorMissing)
        connectionChanges.d(connectionObserver)
        val profileUpdates = controllerSession.profileUpdates
        val profileObserver = u60.i_2(AppStateHandler(stateController, 5), onErrorMissing)
        profileUpdates.d(profileObserver)
        val driverStatuses = stateController.statusSource
        val statusStream = driverStatuses.observe()
        // First status chain: filtered by DriverStatusMapper 17, transformed through
        // StatusFunction 2, then mapped by 18 and filtered by AppStateHandler 6 before handler 7.
        val selectedStatuses =
            app.payment3.q_2.e(z60.c_2(statusStream, DriverStatusMapper(17), 5)).l(StatusFunction(driverStatuses, 2))
        val mappedStatuses = app.payment3.q_2.e(z60.d0_2(selectedStatuses, DriverStatusMapper(18), 3))
        val filteredStatuses = app.payment3.q_2.e(z60.c_2(mappedStatuses, AppStateHandler(stateController, 6), 5))
        val statusObserver = u60.i_2(AppStateHandler(stateController, 7), onErrorMissing)
        filteredStatuses.d(statusObserver)
        // Second chain on the same statusSource, with its own mapper numbers 14, 16 and
        // StatusFunction 0 and 1, ending in handler 8.
        val otherStatuses = stateController.statusSource
        val otherStream = otherStatuses.observe()
        val otherSelected =
            app.payment3.q_2.e(z60.c_2(otherStream, DriverStatusMapper(14), 5)).l(StatusFunction(otherStatuses, 0))
        val otherMapped = app.payment3.q_2.e(z60.d0_2(otherSelected, DriverStatusMapper(16), 3))
        val otherResults = app.payment3.q_2.e(z60.d0_2(otherMapped, StatusFunction(otherStatuses, 1), 2))
        val otherObserver = u60.i_2(AppStateHandler(stateController, 8), onErrorMissing)
        otherResults.d(otherObserver)
        stateDisposables.d(appStateObserver, connectionObserver, profileObserver, statusObserver, otherObserver)

        val offerApi = this.ordersRepository.store.offerApi
        val offerCall = OfferCall(offerApi, 8)
        val offersSingle = app.payment3.q_2.f(a70.e_2(offerCall, 0))
        val tripSingle = m60.t_2.f(this.tripRepository.store.state.trips.p())
        // Initial load: combines the offer call with the trips single (mapped by DriverDataMapper
        // 11) through MainMapper 8 and delivers the pair to MainConsumer 8.
        val initialLoad = m60.t_2.q(
            offersSingle,
            app.payment3.q_2.f(a70.m(tripSingle, DriverDataMapper(11), 1)),
            MainMapper(8)
        ).k(MainConsumer(this, 8), onErrorMissing)
        val driverEvents = session.driverEvents
        val selectedEvents = app.payment3.q_2.e(z60.c_2(driverEvents, EventMapper(4), 5))
        val eventValues = app.payment3.q_2.e(z60.d0_2(selectedEvents, EventMapper(5), 3))
        val eventObserver = u60.i_2(MainConsumer(this, 17), onErrorMissing)
        eventValues.d(eventObserver)
        val orderUpdates = session.orderUpdates
        // Order updates and offer changes go straight to the bottom bar's tracker (BadgeConsumer 1
        // and 2), not to the presenter.
        val badge = bottomBar
        val orderObserver = u60.i_2(BadgeConsumer(badge, 1), onErrorMissing)
        orderUpdates.d(orderObserver)
        val offerChanges = ((appContainer.holder as Wrapper).wrapped as OffersModule).repository.state.offerChanges
        val offerObserver = u60.i_2(BadgeConsumer(badge, 2), onErrorMissing)
        offerChanges.d(offerObserver)
        // Remote config changes reach MainConsumer 18.
        val configChanges = ((settingsHolder.configSource as Holder).value as RemoteConfig).changes()
        val configObserver = u60.i_2(MainConsumer(this, 18), onErrorMissing)
        configChanges.d(configObserver)
        val tripChanges = this.tripRepository.store.state.tripChanges
        val tripObserver = u60.i_2(MainConsumer(this, 19), onErrorMissing)
        tripChanges.d(tripObserver)
        val serviceStates = (serviceStatus.value as ServiceStatus).observe()
        val serviceObserver = u60.i_2(MainConsumer(this, 20), onErrorMissing)
        serviceStates.d(serviceObserver)
        val driverOrders = this.driverOrdersSource.observe()
        val driverOrdersObserver = u60.i_2(MainConsumer(this, 21), onErrorMissing)
        driverOrders.d(driverOrdersObserver)
        val onlineStates = this.rushHourHolder.store.state
        val onlineObserver = u60.i_2(MainConsumer(this, 22), onErrorMissing)
        onlineStates.d(onlineObserver)
        val activeOrders = this.ordersRepository.activeOrders()
        val filteredOrders = app.payment3.q_2.e(z60.c_2(activeOrders, MainMapper(9), 5))
        val activeOrdersObserver = u60.i_2(MainConsumer(this, 1), onErrorMissing)
        filteredOrders.d(activeOrdersObserver)
        val ordersChanges = this.ordersRepository.orderUpdates()
        val ordersObserver = u60.i_2(MainConsumer(this, 2), onErrorMissing)
        ordersChanges.d(ordersObserver)
        val tripStates = this.tripRepository.tripStates()
        val tripStatesObserver = u60.i_2(MainConsumer(this, 3), onErrorMissing)
        tripStates.d(tripStatesObserver)
        val tripEvents = this.tripRepository.tripEvents()
        val tripEventsObserver = u60.i_2(MainConsumer(this, 4), onErrorMissing)
        tripEvents.d(tripEventsObserver)
        val connection = session.connectionChanges
        val connectionStateObserver = u60.i_2(MainConsumer(this, 5), onErrorMissing)
        connection.d(connectionStateObserver)
        val settingsChanges = (settingsRepository.content as SettingsStore).changes()
        val traffic = trafficStateHolder
        val settingsObserver = u60.i_2(TrafficStateConsumer(traffic, 0), onErrorMissing)
        settingsChanges.d(settingsObserver)
        // Channels come from session(), not from the local session variable; h() is applied before
        // the subscription.
        val channels = session().channels.h()
        val channelsObserver = u60.i_2(MainConsumer(this, 6), onErrorMissing)
        channels.d(channelsObserver)
        // Drivers-control stream built from the keys in the status entries map and from the
        // updates subject, checked and transformed by two DriversControlMapper instances on the
        // same holder.
        val driversControl = this.driverOnlineStateHolder
        val controlStatuses = (driversControl.a as DriversControlService).statusSource
        val controlUpdates = controlStatuses.updates as m70.h_2<Any>
        val controlKeys = (controlStatuses.entries as HashMap<*, *>).keys
        val controlStream = m60.m.f(m60.m.o(controlKeys), controlUpdates)
        val controlMapper = DriversControlMapper(driversControl)
        val controlChanges =
            app.payment3.q_2.e(z60.c_2(controlStream, controlMapper, 5)).l(DriversControlMapper(driversControl))
        val controlObserver = u60.i_2(MainConsumer(this, 7), onErrorMissing)
        controlChanges.d(controlObserver)
        // Reset events from the same status source go to the traffic controller
        // (TrafficStateConsumer 1), not to the presenter.
        val controlResets =
            (this.driverOnlineStateHolder.a as DriversControlService).statusSource.resets as m70.h_2<Any>
        val resetsObserver = u60.i_2(TrafficStateConsumer(traffic, 1), onErrorMissing)
        controlResets.d(resetsObserver)
        val trafficUpdates = trafficSource.observe()
        val trafficObserver = u60.i_2(TrafficStateConsumer(traffic, 2), onErrorMissing)
        trafficUpdates.d(trafficObserver)
        // Jobs availability: settings values (together with Signal.INSTANCE), job items and
        // channel counts are combined by ValueMapper 27, passed through the availability
        // BoundFunction, then filtered twice before MainConsumer 9.
        val availability = jobsAvailability
        val settingsState = availability.settings.changes()
        val settingsValues = app.payment3.q_2.e(z60.d0_2(settingsState, ValueMapper(29), 3))
        val signal = Signal.INSTANCE
        val startedSettings = m60.m.f(m60.m.q(signal), settingsValues)
        val jobsState = availability.jobs.items
        val channelsState = availability.channels.items
        val channelsCount = app.payment3.q_2.e(z60.d0_2(channelsState, CountMapper(27), 3))
        val combined = m60.m.a(
            startedSettings,
            jobsState,
            app.payment3.q_2.e(z60.d0_2(channelsCount, ValueMapper(26), 3)),
            ValueMapper(27)
        ).y(BoundFunction(availability, 20))
        val distinctAvailability = app.payment3.q_2.e(z60.c_2(combined, ValueMapper(28), 1))
        val filteredAvailability = app.payment3.q_2.e(z60.c_2(distinctAvailability, MainMapper(10), 5))
        val availabilityObserver = u60.i_2(MainConsumer(this, 9), onErrorMissing)
        filteredAvailability.d(availabilityObserver)
        val statistics = this.statisticsRepository
        // Loads the day's statistics once per start, through BoundFunction 18 on the statistics
        // holder.
        val dailyStatistics =
            (statistics.component as StatisticsService).load(StatisticsPeriod.DAY).y(BoundFunction(statistics, 18))
        val statisticsObserver = u60.i_2(MainConsumer(this, 10), onErrorMissing)
        dailyStatistics.d(statisticsObserver)
        val onlineState = this.rushHourHolder
        val currentOnlineState = onlineState.store.state
        val mappedOnlineState = app.payment3.q_2.e(z60.d0_2(currentOnlineState, OnlineStateMapper(onlineState, 2), 3))
        // Combines the mapped online state with the rush-hour events into one stream for
        // MainConsumer 11.
        val rushHour = m60.m.s(mappedOnlineState, onlineState.rushHourEvents).h()
        val rushHourObserver = u60.i_2(MainConsumer(this, 11), onErrorMissing)
        rushHour.d(rushHourObserver)
        val driverApp: DriverApp = (this.environment.appModule.appProvider.get() as AppHolder).app
        // Notification permission is read from the system once per start, so changes made in
        // settings show only after the next onStart.
        val notificationsEnabled = m60.t_2.f(y4.w_2(driverApp).b.areNotificationsEnabled())
        val notificationsSubscription = app.payment3.q_2.d(g50.c_2(3, notificationsEnabled, MainMapper(11)))
            .o(MainConsumer(this, 13), onErrorMissing, emptyAction)
        val profileChanges = (this.driverProfileRepository.service as ProfileService).state.profileChanges
        val profileChangesObserver = u60.i_2(MainConsumer(this, 14), onErrorMissing)
        profileChanges.d(profileChangesObserver)
        val documentChanges = (this.driverProfileRepository.service as ProfileService).state.documentChanges
        val documentObserver = u60.i_2(MainConsumer(this, 15), onErrorMissing)
        documentChanges.d(documentObserver)
        val messages = this.messagesSource.observe()
        val messagesObserver = u60.i_2(MainConsumer(this, 16), onErrorMissing)
        messages.d(messagesObserver)
        // All 26 subscriptions made here go into the presenter's disposables; the five app-state
        // observers are kept apart in the controller's group.
        val subscriptions = arrayOf<n60.c_2>(
            initialLoad, eventObserver, orderObserver, offerObserver, configObserver, tripObserver,
            serviceObserver, driverOrdersObserver, onlineObserver, activeOrdersObserver, ordersObserver,
            tripStatesObserver, tripEventsObserver, connectionStateObserver, settingsObserver, channelsObserver,
            controlObserver, resetsObserver, trafficObserver, availabilityObserver, statisticsObserver,
            rushHourObserver, notificationsSubscription, profileChangesObserver, documentObserver, messagesObserver
        )
        disposables.d(*subscriptions)
        // Registers StopAction 1 in stopActions.
        stopActions.d(StopAction(this, 1))
    }

    /**
     * Casts to MainView, so any other AttachedView throws ClassCastException.
     */
    override fun attachView(view: AttachedView) {
        onViewAttached(view as MainView)
    }

    override fun detachView(view: AttachedView) {
        view as MainView
        onViewDetached()
    }

    /**
     * Resolves every dependency from the component; each value passed to ld_2.a is a dependency
     * the rest of the class relies on.
     */
    override fun initState(component: MainComponent) {
        settingsHolder = component.settingsHolder()
        featureFlags = component.featureFlags()
        val routing = component.routing
        val baseRouter = routing.router()
        ld_2.a(baseRouter)
        // mainRouter and interactor each come from a separate routing.router() call.
        mainRouter = baseRouter
        val core = component.core
        val settingsStore = core.settingsStoreProvider.get() as SettingsStore
        ld_2.a(settingsStore)
        val jobs = component.jobsProvider.get() as JobsRepository
        val channels = component.channelsProvider.get() as ChannelsRepository
        val scheduler = core.scheduler()
        ld_2.a(scheduler)
        // JobsAvailability combines settings, jobs and channels on the core scheduler; onStart
        // subscribes to its streams.
        jobsAvailability = JobsAvailability(settingsStore, jobs, channels, scheduler)
        serviceStatus = component.serviceStatusHolder()
        this.ordersRepository = component.ordersProvider.get() as OrdersRepository
        this.tripRepository = component.tripRepository()
        val calendar = core.calendarProvider.get() as CalendarService
        calendarHelper = CalendarHelper(calendar, 15)
        val clock = core.clock()
        ld_2.a(clock)
        val statisticsService = component.statisticsServiceProvider.get() as StatisticsService
        val statisticsScheduler = core.scheduler()
        ld_2.a(statisticsScheduler)
        statisticsRepository = ComponentHolder(clock, statisticsService, statisticsScheduler)
        val caller = core.sosCaller()
        ld_2.a(caller)
        this.sosCaller = caller
        val router = routing.router()
        ld_2.a(router)
        interactor = router
        // Must come after interactor, because it uses that router's navigator as its
        // ScreenLauncher.
        permissionFlow = app.flow.PermissionFlow(component, router.navigator as ScreenLauncher)
        val heatmapService = component.heatmapServiceProvider.get() as HeatmapService
        val heatmapClock = core.clock()
        ld_2.a(heatmapClock)
        val heatmapScheduler = core.scheduler()
        ld_2.a(heatmapScheduler)
        // The heatmap state is filled field by field here, and startHeatmap casts these fields
        // back to their types.
        val heatmapState = HeatmapState()
        heatmapState.loading = m70.b_2.F(false)
        heatmapState.service = heatmapService
        heatmapState.clock = heatmapClock
        heatmapState.scheduler = heatmapScheduler
        countdownState = heatmapState
        val controlService = component.driversControlServiceProvider.get() as DriversControlService
        val controlApi = component.driversControlApiProvider.get() as DriversControlApi
        // Both values built from false are filled before the holder is stored, so the
        // drivers-control subscriptions find them set.
        val driversControl = com.google.firebase.messaging.p_2()
        val disabled = false
        driversControl.c = m70.b_2.F(disabled)
        driversControl.d = m70.b_2.F(disabled)
        driversControl.a = controlService
        driversControl.b = controlApi
        driverOnlineStateHolder = driversControl
        trafficSource = component.trafficSource()
        ld_2.a(core.trackerProvider.get() as Tracker)
        rushHourHolder = component.onlineStateProvider.get() as OnlineStateManager
        futureOrderFormatter = component.futureOrderFormatterProvider.get() as FutureOrderFormatter
        driverProfileRepository = component.profileRepository()
        val keyValueStore = core.keyValueStore()
        ld_2.a(keyValueStore)
        // Onboarding flags are kept in the core key-value store through OnboardingPreferences.
        onboardingPreferences = OnboardingPreferences(keyValueStore)
        val configProvider = (component.configModule.configProvider as javax.inject.Provider<*>).get() as ConfigProvider
        ld_2.a(configProvider)
        demoModeChecker = Container(configProvider, 8)
        messagesSource = component.messagesHolder()
        driverOrdersSource = component.driverOrdersSource()
        appContainer = component.offersSource()
        settingsRepository = component.settingsContainer()
    }

    override fun bindView(view: BoundView) {
        onViewAttached(view as MainView)
    }

    /** The main view attaching as its CompositeListener (Dispatcher kind 1). */
    fun bindView(view: CompositeListener) {
        onViewAttached(view as MainView)
    }

    /** Mirrors bindView: the main view detaches. */
    fun unbindView() {
        onViewDetached()
    }

    /**
     * Returns false only when channels are required, the loop runs out of active jobs (including
     * when the set is empty) and no running order exists; otherwise returns true.
     */
    fun checkChannels(showDialog: Boolean): Boolean {
        if (Checks.isTrue(settingsHolder.driverSettings().requireChannels)) {
            val iterator = activeJobs.iterator()
            do {
                // When the iterator runs out, every job seen reported isAvailable() true, and only
                // then is runningOrder checked.
                if (!iterator.hasNext()) {
                    if (runningOrder == null) {
                        // The dialog is optional so callers can test the condition without showing
                        // anything.
                        if (showDialog) {
                            send(MainEvent.SHOW_NO_CHANNELS)
                            noChannelsShown = true
                        }
                        return false
                    }
                    return true
                }
            } while (iterator.next().isAvailable())
        }
        return true
    }

    /**
     * Example with minBalance 10: an amount of 5 sends SHOW_ADD_CREDIT once and sets the flag; a
     * later amount of 12 clears it, so the next drop warns again.
     */
    fun checkBalance() {
        if (addCreditTimer != null) {
            val settings: DriverSettings = settingsHolder.driverSettings()
            val minBalance = settings.minBalance
            // A true balanceCheckDisabled skips the warning whatever the amount.
            if (!settings.balanceCheckDisabled && addCreditTimer!!.amount < minBalance) {
                if (!creditWarningShown) {
                    send(MainEvent.SHOW_ADD_CREDIT)
                }
                creditWarningShown = true
                return
            }
            if (creditWarningShown && addCreditTimer!!.amount >= minBalance) {
                creditWarningShown = false
            }
        }
    }

    /**
     * Math.abs makes a clock that is behind count the same as one that is ahead, so an offset of
     * -200000 also opens the screen.
     */
    fun checkServerTime() {
        val serverClock = session().serverClock
        // the device clock is more than three minutes away from the server time
        if (Math.abs(serverClock.offset()) > 180000L && navigator.topScreen(this) !is TimeZoneScreen) {
            // Open dialogs are closed first so the time screen is not hidden under them.
            closeDialogs()
            val router = this.interactor
            val subscriptions = arrayOf<n60.c_2>(
                router.open(this, ScreenFactory(router, 12), ScreenCallback(router, 13)).j()
            )
            disposables.d(*subscriptions)
        }
    }

    /**
     * Inactive counterpart of subscribeDriversControlActive: it calls e() on the active group and
     * subscribes only when its own group's i() is 0, so repeated calls do not subscribe twice.
     */
    fun subscribeDriversControlInactive() {
        driversControlDisposables.e()
        val controlDisposables = jobsDisposables
        if (controlDisposables.i() == 0) {
            val loading = driverOnlineStateHolder.d as m70.b_2<Any>
            val onErrorMissing = r60.f_2.f
            val emptyAction = r60.f_2.c
            val loadingObserver = u60.i_2(MainConsumer(this, 28), onErrorMissing)
            loading.d(loadingObserver)
            val enabled = driverOnlineStateHolder.c as m70.b_2<Any>
            val enabledObserver = u60.i_2(MainConsumer(this, 29), onErrorMissing)
            enabled.d(enabledObserver)
            // Passes false to q, the value the active variant passes as true; its errors go to
            // DeferredAction 5 on this group.
            val update = driverOnlineStateHolder.q(false)
            val onError = DeferredAction(controlDisposables, 5)
            val noop = r60.f_2.d
            controlDisposables.d(
                loadingObserver,
                enabledObserver,
                app.payment3.q_2.b(v60.m(update, noop, noop, emptyAction, emptyAction, onError)).j()
            )
        }
    }

    /**
     * Releases the heatmap subscriptions, then marks the traffic holder inactive and hides its
     * overlay only if the layer is currently shown.
     */
    fun stopHeatmap() {
        heatmapDisposables.e()
        val holder = trafficState
        if (holder != null) {
            holder.active = false
            val overlayState = holder.layer
            if (overlayState != null && overlayState.shown) {
                overlayState.shown = false
                val overlay = overlayState.overlay as MapOverlay?
                if (overlay != null) {
                    overlay.setVisible(false)
                }
            }
        }
    }

    /**
     * Order matters: the base binding and side menu come first, then the time check and badge, the
     * heatmap and drivers control when enabled, the traffic layer, any future-order announcement,
     * and last the location policy or onboarding.
     */
    fun onViewAttached(view: MainView) {
        super.bindView(view)
        // Casts the view to DriverMainActivity, so only that activity can attach here.
        val menu = (view as DriverMainActivity).navigator
        val menuPresenter = sideMenu
        menuPresenter.parent = this
        menuPresenter.attach(menu)
        checkServerTime()
        updateNotificationBadge()
        if (heatmapEnabled) {
            startHeatmap()
        }
        if (driversControlEnabled) {
            subscribeDriversControlActive()
        }
        val traffic: TrafficController = trafficStateHolder
        traffic.attach(view)
        val trafficEnabled = traffic.state.enabled
        sendValue(MainEvent.SET_TRAFFIC_STATE, trafficEnabled)
        // An expired future order leaves the pending flag set, so it is tried again on the next
        // attach.
        if (futureOrderCreatePending) {
            val order = this.futureOrder
            if (order != null && !order.expired) {
                futureOrderNotification = com.google.firebase.messaging.p_2(
                    strings.get().futureOrderCreated(environment.appModule.appNameProvider.get() as String),
                    futureOrderFormatter.format(order.pickupTime()).text(),
                    order.address(),
                    java.lang.Long.valueOf(order.id())
                )
                send(MainEvent.SHOW_FUTURE_ORDER_CREATED)
                futureOrderCreatePending = false
                this.futureOrder = null
            }
        }
        val environment = environment
        // The stored value is parsed as a boolean, so a missing entry counts as not accepted;
        // until action 17 stores "true", the policy dialog shows and onboarding waits.
        if (!java.lang.Boolean.parseBoolean(environment.preferences.get("locationPolicyAccepted"))) {
            val appName = environment.appModule.appNameProvider.get() as String
            sendValue(MainEvent.SHOW_LOCATION_POLICY_DIALOG, appName)
            return
        }
        showOnboardingIfNeeded()
    }

    /**
     * Undoes onViewAttached: the side menu and traffic controller lose the view, the heatmap
     * stops, and drivers control switches to its inactive subscriptions when enabled.
     */
    fun onViewDetached() {
        sideMenu.attach(null)
        sideMenu.parent = null
        trafficStateHolder.attach(null)
        stopHeatmap()
        if (driversControlEnabled) {
            subscribeDriversControlInactive()
        }
    }

    /**
     * Clears the running order, re-checks channels with the dialog allowed, shows the online
     * switch and hides back-to-trip; a known driverState sends the online-switch visibility once
     * more.
     */
    fun resetRunningOrder() {
        runningOrder = null
        val visible = true
        checkChannels(true)
        val onlineStateVisible = MainEvent.SET_DRIVER_ONLINE_STATE_VISIBLE
        sendValue(onlineStateVisible, true)
        sendValue(MainEvent.SET_BACK_TO_TRIP_VISIBLE, false)
        val state = this.driverState
        if (state != null) {
            this.driverState = state
            sendValue(
                onlineStateVisible,
                if (state == DriverState.BUSY_AVAILABLE_FOR_JOB && runningOrder != null) false else visible
            )
        }
    }

    /**
     * Calls e() on the inactive group, then subscribes the loading and enabled values (MainHandler
     * 0 and 1) and runs q(true), only when its own group's i() is 0.
     */
    fun subscribeDriversControlActive() {
        jobsDisposables.e()
        val controlDisposables = driversControlDisposables
        if (controlDisposables.i() == 0) {
            val loading = driverOnlineStateHolder.d as m70.b_2<Any>
            val onErrorMissing = r60.f_2.f
            val emptyAction = r60.f_2.c
            val loadingObserver = u60.i_2(MainHandler(this, 0), onErrorMissing)
            loading.d(loadingObserver)
            val enabled = driverOnlineStateHolder.c as m70.b_2<Any>
            val enabledObserver = u60.i_2(MainHandler(this, 1), onErrorMissing)
            enabled.d(enabledObserver)
            val update = driverOnlineStateHolder.q(true)
            val onError = DeferredAction(controlDisposables, 5)
            val noop = r60.f_2.d
            controlDisposables.d(
                loadingObserver,
                enabledObserver,
                app.payment3.q_2.b(v60.m(update, noop, noop, emptyAction, emptyAction, onError)).j()
            )
        }
    }

    /**
     * Uses the cached heatmap snapshot if it has not expired, and builds the request chain for
     * fresh points for the driver's current zone.
     */
    fun startHeatmap() {
        val heatmapState = this.countdownState
        val service = heatmapState.service as HeatmapService
        val clock = heatmapState.clock as Clock
        var snapshot = service.cache.snapshot as HeatmapSnapshot?
        if (snapshot != null) {
            // An expired snapshot is dropped; otherwise delay is its remaining life, for example
            // expiresAt 1000 and now 400 give 600.
            if (snapshot.expiresAt <= clock.now()) {
                snapshot = null
            } else {
                val now = clock.now()
                heatmapState.delay = snapshot.expiresAt - now
            }
        }
        val session = (service.appContext.sessionHolder as SessionHolder).session
        val zone = session.currentZone
        val offset = 0L
        val request = ZoneRequest()
        request.zone = zone
        request.offset = offset
        // The zone request is sent with offset 0, and its response is checked, saved, reported and
        // loaded through the heatmap mappers before the points are filtered.
        val response = session.request(request)
        val checked = app.payment3.q_2.f(a70.m(response, RequestMapper(service, 7), 0))
        val saved = app.payment3.q_2.f(a70.k_2(checked, HeatmapMapper(heatmapState, 0), 1))
        val reported = app.payment3.q_2.f(a70.k_2(saved, HeatmapMapper(heatmapState, 1), 2))
        val loaded = app.payment3.q_2.f(a70.j_2(reported, HeatmapLoader(heatmapState, 7), 0)).p()
        val repeated = app.payment3.q_2.e(z60.d0_2(loaded, HeatmapMapper(heatmapState, 2), 4))
        val filtered = app.payment3.q_2.e(z60.c_2(repeated, HeatmapMapper(heatmapState, 3), 7))
        var heatmapPoints = app.payment3.q_2.e(z60.d0_2(filtered, ValueMapper(25), 3))
        if (snapshot != null) {
            val cached = snapshot.points
            val cachedPoints = m60.m.q(if (cached == null) Collections.EMPTY_LIST else cached)
            val delay = heatmapState.delay
            val scheduler = heatmapState.scheduler as m60.s_2
            // Clamped at zero so a snapshot expiring between the two clock reads does not produce
            // a negative timer delay.
            val boundedDelay = Math.max(delay, 0L)
            // the cached points are shown until the cache expires, then fresh points are loaded
            val delayedPoints = app.payment3.q_2.e(z60.y1_2(boundedDelay, scheduler)).l(BoundFunction(heatmapPoints, 19))
            heatmapPoints = m60.m.f(cachedPoints, delayedPoints)
        }
        // Unlike the other observers here, this one passes MainConsumer 24 in the place where the
        // rest pass r60.f_2.f.
        val pointsObserver = u60.i_2(MainConsumer(this, 23), MainConsumer(this, 24))
        heatmapPoints.d(pointsObserver)
        val loading = this.countdownState.loading as m70.b_2<Any>
        val onErrorMissing = r60.f_2.f
        val loadingObserver = u60.i_2(MainConsumer(this, 25), onErrorMissing)
        loading.d(loadingObserver)
        val subscriptions = arrayOf<n60.c_2>(pointsObserver, loadingObserver)
        heatmapDisposables.d(*subscriptions)
    }

    /**
     * Opens at most one onboarding screen per call: drive-me-home first, then the bubble
     * onboarding, and sets each shown-flag as its screen opens, not when the driver answers.
     */
    fun showOnboardingIfNeeded() {
        val driveMeHomeShown = onboardingPreferences.store.isSet("drive_me_home_onboarding_shown")
        val presenterDisposables = disposables
        // Drive-me-home needs both an unset flag and onboardingPending; with onboardingPending
        // false, the bubble branch is tried even if drive-me-home was never shown.
        if (!driveMeHomeShown && onboardingPending) {
            onboardingInProgress = true
            val router = this.interactor
            val factory = ScreenFactory(router, 17)
            val callback = ScreenCallback(router, 20)
            val result = (router.navigator as ScreenLauncher).open(this, factory, callback)
            val accepted = app.payment3.q_2.d(g50.c_2(1, result, DialogResultMapper(14)))
            val mapped = app.payment3.q_2.d(x60.o_2(accepted, MainMapper(12), 0))
            presenterDisposables.d(app.payment3.q_2.b(a70.o_2(8, mapped, MainConsumer(this, 26))).j())
            val store = onboardingPreferences.store
            val value = true.toString()
            val preferences = store.storage
            preferences.editor.putString("drive_me_home_onboarding_shown", value)
            // The flag's subject, when there is one, gets the new value so observers of the
            // preference see it; the return ends the call, since the bubble branch is an else.
            val subject = preferences.subjects.get("drive_me_home_onboarding_shown") as m60.o_2<Any>?
            if (subject != null) {
                subject.onNext(Optional.ofNullable(value))
                return
            }
        } else if (!onboardingPreferences.store.isSet("bubble_onboarding_shown")) {
            val context: Context = view() as MainView as DriverMainActivity
            // The bubble onboarding is skipped when overlays are allowed and the bubble is already
            // enabled in its shared preferences.
            if (Settings.canDrawOverlays(context)) {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0)
                if (sharedPreferences.getBoolean("DRIVER_BUBBLE_ENABLED", false)) {
                    return
                }
            }
            // Not opened while drive-me-home is in progress, so the two screens never open
            // together.
            if (!onboardingInProgress) {
                val router = this.interactor
                val factory = ScreenFactory(router, 16)
                val callback = ScreenCallback(router, 19)
                val result = (router.navigator as ScreenLauncher).open(this, factory, callback)
                val accepted = app.payment3.q_2.d(g50.c_2(1, result, DialogResultMapper(13)))
                val mapped = app.payment3.q_2.d(x60.o_2(accepted, MainMapper(13), 0))
                presenterDisposables.d(app.payment3.q_2.b(a70.o_2(8, mapped, MainConsumer(this, 27))).j())
                val store = onboardingPreferences.store
                val value = true.toString()
                val preferences = store.storage
                preferences.editor.putString("bubble_onboarding_shown", value)
                val subject = preferences.subjects.get("bubble_onboarding_shown") as m60.o_2<Any>?
                if (subject != null) {
                    subject.onNext(Optional.ofNullable(value))
                }
            }
        }
    }

    /**
     * A null driversControlEnabled in remote config counts as false; hiding the control also
     * clears the flag, both drivers-control groups and the switch value in the view.
     */
    fun updateDriversControlVisibility() {
        val enabled = ((driverOnlineStateHolder.a as DriversControlService).appContext.remoteConfig as RemoteConfig)
            .current().driversControlEnabled
        val visible: Boolean
        if (enabled != null) {
            visible = enabled
        } else {
            visible = false
        }
        sendValue(MainEvent.SHOW_DRIVERS_CONTROL, visible)
        if (!visible) {
            driversControlEnabled = false
            driversControlDisposables.e()
            jobsDisposables.e()
            sendValue(MainEvent.SET_DRIVERS_CONTROL_VALUE, false)
        }
    }

    /**
     * A null heatmapEnabled counts as false; the heatmap is stopped only if it was on, but the
     * control's visibility is sent every time.
     */
    fun updateHeatmapVisibility() {
        val enabled = ((countdownState.service as HeatmapService).appContext.remoteConfig as RemoteConfig)
            .current().heatmapEnabled
        val visible: Boolean
        if (enabled != null) {
            visible = enabled
        } else {
            visible = false
        }
        sendValue(MainEvent.SHOW_HEATMAP_CONTROL, visible)
        if (heatmapEnabled && !visible) {
            heatmapEnabled = false
            stopHeatmap()
        }
    }

    /**
     * Sends active and scheduled job counts as one pair, for example 2 active and 1 scheduled give
     * IntPair(2, 1).
     */
    fun updateJobsCount() {
        val count = IntPair(activeJobs.size, scheduledJobs.size)
        sendValue(MainEvent.SET_JOBS_COUNT, count)
    }

    fun updateNotificationBadge() {
        // && binds tighter than ||: unread notifications alone show the badge, while a pending
        // order shows it only if the tracker has unseen items.
        val visible = hasUnreadNotifications || hasPendingOrder && !bottomBar.allSeen
        sendValue(MainEvent.SET_NOTIFICATION_BADGE_VISIBLE, visible)
    }

    /**
     * New traffic data while the layer is on (ScreenRunnable 0): the view is sent the layer's
     * state again, so it redraws the traffic layer.
     */
    fun refresh() {
        sendValue(MainEvent.SET_TRAFFIC_STATE, trafficStateHolder.state.enabled)
    }

    /**
     * Chooses runningOrder: the first trip whose status needs attention, else the first trip not
     * STARTED, else the first trip (all STARTED), or null for an empty map; then the online switch
     * and back-to-trip are set to opposite values.
     */
    fun updateBackToTrip() {
        if (ordersLoaded) {
            val orders = runningOrders.values
            val iterator = orders.iterator()
            var order: Trip? = null
            var status: OrderStatus? = null
            do {
                if (!iterator.hasNext()) {
                    val fallbackIterator = orders.iterator()
                    do {
                        if (!fallbackIterator.hasNext()) {
                            order = orders.stream().findFirst().orElse(null)
                            break
                        }
                        order = fallbackIterator.next()
                    } while (order!!.status() == OrderStatus.STARTED)
                    break
                }
                order = iterator.next()
                status = order.status()
            } while (!OrderStatuses.needsAttention.contains(status))
            runningOrder = order
            val backToTripVisible = MainEvent.SET_BACK_TO_TRIP_VISIBLE
            val onlineStateVisible = MainEvent.SET_DRIVER_ONLINE_STATE_VISIBLE
            if (order != null) {
                val orderStatus = order.status()
                val inTrip: Boolean
                // Back-to-trip shows only for an in-progress status that does not also need
                // attention; a trip that needs attention keeps the online switch visible.
                if (OrderStatuses.inProgress.contains(orderStatus) && !OrderStatuses.needsAttention.contains(orderStatus)) {
                    inTrip = true
                } else {
                    inTrip = false
                }
                sendValue(onlineStateVisible, !inTrip)
                sendValue(backToTripVisible, inTrip)
                return
            }
            sendValue(onlineStateVisible, true)
            sendValue(backToTripVisible, false)
            return
        }
    }

    /**
     * Dispatch is on the ordinal of DriverHomeAction, so reordering its constants changes
     * which branch runs.
     */
    override fun handleAction(action: app.bus.Event) {
        val typed = action as ViewEvent
        val type = typed.type
        val payload = typed.payload
        val ordinal = (type as DriverHomeAction).ordinal
        val screens = navigator
        val log = logger
        val presenterDisposables = disposables
        when (ordinal) {
            0 -> {
                // Close mode 2 and the default map animation are set before close() so the closing
                // transition uses them.
                closeMode = 2
                currentMapMode = EnterAnimation.DEFAULT_SYSTEM
                close()
                return
            }
            1 -> {
                Analytics.log("Notification_OpenFromMain")
                val router: BaseRouter = this.interactor
                val message = payload as InboxMessage
                presenterDisposables.d(
                    router.open(this, NotificationScreenFactory(router, message, 1), ScreenCallback(router, 15)).j()
                )
                return
            }
            2 -> {
                // The payload is the switch's new value, cast to Boolean; a different payload type
                // throws ClassCastException.
                heatmapEnabled = payload as Boolean
                if (heatmapEnabled) {
                    startHeatmap()
                    return
                }
                stopHeatmap()
                return
            }
            3 -> {
                driversControlEnabled = payload as Boolean
                if (driversControlEnabled) {
                    subscribeDriversControlActive()
                    return
                }
                subscribeDriversControlInactive()
                return
            }
            4 -> {
                val goOnline = payload as Boolean
                val subscription = this.stateSubscription
                // A change already in progress makes the tap do nothing.
                if (subscription != null && !subscription.c()) {
                    return
                }
                // The five callbacks let the online-state manager start location handling and
                // resolve steps through this presenter while it changes the online state.
                val change = rushHourHolder.changeOnlineState(
                    goOnline,
                    LocationStarter(this, 0),
                    LocationStarter(this, 1),
                    ResolveCallback(this, 0),
                    LocationStarter(this, 2),
                    ResolveCallback(this, 1)
                ).f(MainHandler(this, 2))
                val handled = app.payment3.q_2.d(x60.k_2(change, DeferredAction(this, 4), 2))
                this.stateSubscription =
                    handled.o(MainConsumer(this, 0), LoggerCallback(log, 12), r60.f_2.c) as x60.d_2
                return
            }
            5 -> {
                if (isActive()) {
                    val controller = stateHolder
                    // Setting state 2 when the controller is already in it is reported as an error
                    // and not applied again.
                    if (controller.currentState == 2) {
                        controller.errorReporter.report(IllegalStateException("Wrong set app state detected (ON_THE_WAY)."))
                        return
                    }
                    controller.setState(2)
                    return
                }
            }
            6 -> {
                val traffic: TrafficController = trafficStateHolder
                // Flips the current traffic state, stores it in the controller and echoes it to
                // the view in one step.
                val enabled = !traffic.state.enabled
                traffic.setEnabled(enabled)
                sendValue(MainEvent.SET_TRAFFIC_STATE, enabled)
                return
            }
            7 -> {
                val router = this.interactor
                presenterDisposables.d(router.open(this, ScreenFactory(router, 10), ScreenCallback(router, 11)).j())
                return
            }
            8 -> {
                val numbers = sosPhoneNumbers
                // Exactly one number is called directly and logged for analytics right away.
                if (numbers.size == 1) {
                    sosCaller.call(numbers[0])
                    Analytics.logWithOptions("Trip_SOSCalled", EventOptions(DeliveryMode.INSTANTLY, 7))
                    return
                }
                if (numbers.size > 1) {
                    val router = this.interactor
                    val firstNumber = numbers[0]
                    val secondNumber = numbers[1]
                    presenterDisposables.d(
                        router.open(
                            this,
                            SosScreenFactory(router, firstNumber, secondNumber, 1),
                            ScreenCallback(router, 7)
                        ).j()
                    )
                    return
                }
            }
            9 -> {
                // The scheduled-jobs page opens only while this page is on top; otherwise a
                // warning is logged.
                if (!screens.isOnTop(this)) {
                    log.warn("Can't show ScheduledJobsPage")
                    return
                }
                val router = this.interactor
                presenterDisposables.d(router.open(this, ScreenFactory(router, 8), ScreenCallback(router, 9)).j())
                return
            }
            10 -> {
                val router = this.interactor
                presenterDisposables.d(router.open(this, ScreenFactory(router, 11), ScreenCallback(router, 12)).j())
                return
            }
            11 -> {
                val router = this.interactor
                presenterDisposables.d(router.open(this, ScreenFactory(router, 13), ScreenCallback(router, 15)).j())
                return
            }
            12 -> {
                // Same screen as action 10, but opened only while this page is on top, and
                // silently ignored otherwise.
                if (!screens.isOnTop(this)) {
                    return
                }
                val router = this.interactor
                presenterDisposables.d(router.open(this, ScreenFactory(router, 11), ScreenCallback(router, 12)).j())
                return
            }
            13 -> {
                val trip: BaseTrip? = this.runningOrder
                // Dismisses the running trip's dialog; a null running order is logged as an error.
                if (trip != null) {
                    trip.dismiss()
                    return
                }
                log.error("DriverMain: runningOrder = null on handle dialog action DISPOSED/CANCELED")
                return
            }
            14 -> {
                Analytics.log("Preorder_AddToCalendar")
                calendarHelper.add(futureOrderNotification)
                return
            }
            15 -> {
                // Lets RestrictionService.resolve complete once the driver agrees.
                dismissSubject.onNext(Signal.INSTANCE)
                return
            }
            16 -> {
                val app: DriverApp = (environment.appModule.appProvider.get() as AppHolder).app
                val intent = Intent()
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", app.packageName)
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the settings screen
                // is started from the application context rather than an activity.
                intent.addFlags(268435456)
                val string = app.getString(R.string.General_NotificationServices_Toast_FailedOpenSettings)
                // The toast text is passed along with the intent, to be shown if the settings
                // screen cannot be opened.
                qc_2.a(app, intent, string)
                return
            }
            17 -> {
                // Storing "true" stops onViewAttached from showing the policy dialog again, and
                // onboarding then runs immediately.
                environment.preferences.putString("locationPolicyAccepted", "true")
                showOnboardingIfNeeded()
                return
            }
            18 -> {
                Analytics.log("Driver_RushHour_GoOffTap")
                // Go-off answers the rush-hour prompt with true and stay (action 19) with false.
                rushHourHolder.answerRushHour(true)
                return
            }
            19 -> {
                Analytics.log("Driver_RushHour_StayTap")
                rushHourHolder.answerRushHour(false)
                return
            }
            else -> {
            }
        }
    }

    /**
     * Toolbar with back and home hidden, the app title, an "SOS" action text, and progress,
     * divider and shadow hidden; the action button's listener is bound to this controller.
     */
    override fun createController(): ScreenController {
        val toolbar = ScreenController(viewContext(), 2)
        val toolbarView = toolbar.model() as ToolbarView
        val backVisible = toolbarView.backVisible
        val hidden = false
        backVisible.setValue(hidden)
        toolbarView.homeVisible.setValue(hidden)
        toolbarView.title.setValue(toolbar.strings().appTitle())
        toolbarView.actionText.setValue("SOS")
        toolbarView.progress.setVisible(false)
        toolbarView.divider.setVisible(false)
        toolbarView.shadow.setVisible(false)
        toolbarView.actionButton.setListener(com.google.firebase.messaging.a0_2(toolbar, 7))
        return toolbar
    }

    /**
     * The side menu state is whatever screen is on top of the navigator for this presenter.
     */
    override fun getSideMenuState(): Screen {
        return navigator.topScreen(this)
    }

    override val mapMode: EnterAnimation
        get() {
            // Right-to-left takes precedence over the stored map mode.
            if (rightToLeft) {
                return EnterAnimation.RIGHT_TO_LEFT
            }
            return currentMapMode
        }
}
