/*
 * Runs the screen a driver sees for one order that is under way, together with an optional linked
 * order. The init block wires streams from the order service, stores, location tracker, connection
 * state and linked-order source into a MapController, a TrackingController and a stage object
 * picked by the order's status. Menu events in onEvent become status transitions, calls, chats,
 * integrations and cancellations. The init block reads lateinit fields such as mainExecutor,
 * customerRepository and orderStore, which only initState assigns, so they must be set before it
 * runs. Subscriptions go into disposables or into four held fields, which onDestroy releases after
 * the stage, map and tracking.
 */
package app.order3

import android.content.Intent
import android.net.Uri
import app.adapters.ServiceAdapter
import app.analytics.Analytics
import app.analytics.SendMode
import app.api.OrderAssignment
import app.api.OrderStatus
import app.api.StatusChange
import app.controllers.LoggerCallback as LogErrorAction
import app.driver.flow.SwitchSupplier
import app.arch.UiState
import app.binding.MessageBinder
import app.cache.SubjectFactory
import app.driver.factory.KeyContract
import app.cancel.CancelFlow
import app.chat.ChatStore
import app.common.CustomerRepository
import app.common.MapBounds
import app.money.StringTrimmer
import app.money.ValuePair
import app.di.AppComponent
import di.ScreenComponent
import app.screens.AttachedView
import app.dialogs.CancelDialogs
import app.driver.screen.ChatRequestAction
import app.driver.screen.DriverOnTheWayUiState
import ontheway.DriverOnTheWayView
import app.driver.screen.DriverOnTheWayWidgets
import app.driver.ui.OnTheWayActions
import app.analytics.EventParams
import app.exec.MainExecutor
import app.feedback.LinkedTransitionHandler
import app.filters.EventFilters
import app.geo.GeoLocation
import app.integration.IntegrationRequest
import app.lifecycle.LifecycleHook
import app.linked.LinkedFilters
import app.location.LocationTracker
import app.map.MapController
import app.mapevents.MapEventHandler
import app.mapkit.MapPoint
import app.mappers.AddressMappers
import app.messaging.ChatActions
import app.routing.ScreenCallback as ChatErrorHandlers
import app.messaging.ChatPresenter
import app.routing.SosScreenFactory as PhoneChoiceAction
import app.navigation.OrderNavigator
import app.orders.Order
import app.phone.PhoneDialer
import app.predicates.StatePredicates
import app.presenter.PresenterErrors
import app.progress.TransitionHandler
import app.reasons.ReasonMappers
import app.remote.LinkedOrderAdapter
import app.remote.OrderApi
import app.reporting.MetricsReporter
import app.repo.ChatRepository
import app.factory2.ComposerFactory
import app.service.CancelRequest
import app.service.OrderService
import app.service.RangeHighlighter
import app.session.DriverSession
import app.source.ServiceHolder
import app.source.ValueProvider
import app.stage.OrderStage
import app.status.StatusTransition
import app.store.NotificationStore
import app.store.OrderFilters
import app.store.OrderStateStore
import app.store.OrderStore
import app.time.Clock
import app.tracking.ServiceBundleHolder
import app.transitions.LocationResolver
import app.transitions.StatusUpdateTask
import app.ui.actions.OrderActionEvent
import app.ui.actions.OrderActionsMenuAction
import app.ui.events.OrderScreenAction
import app.widgets.PanelView
import app.widgets.ToggleView
import app.wrappers.SharedProvider
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.xc_2
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R
import java.util.LinkedList
import java.util.Objects
import java.util.Optional

class DriverOnTheWayController(component: AppComponent, val order: Order) :
    AbstractOrderScreen(component) {

    var lastActivityMillis: Long? = null

    /**
     * Read by updateSwipeValue: while swipe is disabled and this is non-negative, the formatted
     * value of this plus 1000 ms replaces the stage's swipe text.
     */
    var swipeDeadlineMillis: Long? = null

    /**
     * The second order shown beside this one; set back to null when the driver acknowledges its
     * cancellation or disposal. Several actions dereference it with !!, so they need it to be set.
     */
    var linkedOrder: Order? = null

    /**
     * Target status of the last linked-order transition that startDelayedTransition actually sent.
     */
    var pendingStatusNext: OrderStatus? = null

    /**
     * Target status of the last own-order transition that startTransition actually sent.
     */
    var pendingStatus: OrderStatus? = null

    /**
     * Kept by SLIDER_SWIPED so that ARRIVED_AT_PICKUP_CONFIRM can resend it marked confirmed; that
     * action needs a slider swipe to have come first.
     */
    var pendingTransition: StatusTransition? = null

    /**
     * Kept by SLIDER_SWIPED_DELAYED so that ARRIVED_AT_DROP_OFF can resend it marked confirmed
     * through startDelayedTransition.
     */
    var pendingTransitionNext: StatusTransition? = null

    var stateDisposable: u60.i_2? = null

    /**
     * Holds the linked-order transition started by startDelayedTransition. While it is set and its
     * c() returns false, neither startTransition nor startDelayedTransition starts anything.
     */
    var statusDisposable: u60.f_2? = null

    /**
     * Holds the own-order transition started by startTransition; it blocks new transitions in both
     * directions in the same way as statusDisposable.
     */
    var transitionDisposable: u60.f_2? = null

    lateinit var mainExecutor: MainExecutor

    /**
     * Holds the running cancel request from startCancelFlow, which returns early while this is set
     * and its c() returns false.
     */
    var cancelDisposable: u60.f_2? = null

    lateinit var customerRepository: CustomerRepository

    lateinit var driverSession: DriverSession

    lateinit var orderStore: OrderStore

    /** Takes the actions of the screen's panels to this screen (PresenterConsumer kinds 4 and up). */
    @JvmField
    val dispatcher = ActionDispatcher(this)

    /** Hands each action it is given to the screen it was made for. */
    class ActionDispatcher(private val screen: DriverOnTheWayController) {
        fun dispatch(items: Array<actions.Action>) {
            // guess: an action goes on the screen's event stream, as dispatch(Object) sends it.
            items.forEach { screen.dispatch(it) }
        }
    }

    lateinit var orderStateStore: OrderStateStore

    lateinit var orderApi: OrderApi

    lateinit var chatStore: ChatStore

    lateinit var timeProvider: Clock

    lateinit var ioScheduler: m60.s_2

    lateinit var phoneDialer: PhoneDialer

    lateinit var messageBinder: MessageBinder

    lateinit var linkedOrderSource: ServiceHolder

    lateinit var routeSource: ServiceHolder

    lateinit var chatPresenter: ChatPresenter

    lateinit var orderNavigator: OrderNavigator

    lateinit var notificationStore: NotificationStore

    /**
     * Cancellation flow for the linked order. CANCEL_LINKED_ORDER dereferences it with !!, while
     * REPORT_LATE_LINKED checks it for null first.
     */
    var linkedOrderController: CancelFlow? = null

    /**
     * Combined with hasUnreadLinkedMessage by updateUnreadBadges for the overall unread badge.
     */
    var hasUnreadOrderMessage: Boolean = false

    var hasUnreadLinkedMessage: Boolean = false

    /**
     * Set by refreshOrderState from whether the order's customer name has text.
     */
    var hasCustomerInfo: Boolean = false

    var viewState: OnTheWayViewState? = null

    /**
     * Passed as the location of every StatusUpdateTask that startTransition and
     * startDelayedTransition build.
     */
    var lastLocation: GeoLocation? = null

    /**
     * The JVM setter is renamed because Kotlin would otherwise name it setProgressShown(boolean),
     * which clashes with the method of that name below that also refreshes the stage and sends
     * SHOW_PROGRESS.
     */
    @set:JvmName("storeProgressShown") var progressShown: Boolean = false

    /**
     * Set to true by MAKE_CALL, but not by MAKE_LINKED_CALL.
     */
    var callPending: Boolean = false

    var isInitialized: Boolean = false

    var isVisible: Boolean = false

    /**
     * Changed only through setSwipeEnabled, which keeps this field and the ENABLE_SWIPE_ACTION
     * sent to the view in step; updateSwipeValue reads it.
     */
    private var swipeEnabled: Boolean = false

    /**
     * Source of the three lifecycle streams built in init.
     */
    val lifecycleSubject: m70.b_2<Any> = m70.b_2.E()

    /**
     * CALL_EMERGENCY dials directly when it holds one number, offers the first two when it holds
     * more, and does nothing when it is empty.
     */
    val emergencyPhones = ArrayList<String>()

    /**
     * Flipped by SWITCH_DETAILS_VIEW_MODE through setRangesHighlighted. It drives the address,
     * details, integration and linked-order visibility that updateDetailVisibility sends.
     */
    var showOrderDetails: Boolean = false

    /**
     * Subscriber handed to every own-order transition that startTransition starts.
     */
    val transitionCallback = TransitionHandler(this, 21)

    /**
     * Subscriber handed to every linked-order transition that startDelayedTransition starts.
     */
    val linkedTransitionCallback = LinkedTransitionHandler(this, 16)

    val cancelFlow: CancelFlow

    val orderService: OrderService

    val mapController: MapController

    val addressPresenter: AddressPresenter

    /**
     * Holds the pickup's location, or null when order.pickup() returns null.
     */
    val vehicleInfo: GeoLocation?

    val ranges: RangeHighlighter

    @JvmField val trackingController: TrackingController

    /** The key contract of the attached page (Dispatcher kind 2), null while none is attached. */
    @JvmField val keySubject = java.util.concurrent.atomic.AtomicReference<KeyContract?>()

    /**
     * Set in init from order.status(). updateDetailVisibility compares it with TRANSFERRING.
     */
    var orderStatus: OrderStatus? = null

    /**
     * Holds order.stopIndex() taken in init, the same value passed to StopStage.
     */
    var orderStatusCode: Int = 0

    /** The order status the map last showed. */
    private var shownStatus: OrderStatus? = order.status()

    /**
     * Stage object picked in init from the order status: DrivingStage, ArrivalStage or StopStage.
     */
    var orderView: OrderStage? = null

    /** Where the driver's own cancellation stands; REQUESTED and CONFIRMED let a successful answer cancel the order here. */
    // guess: starts at NONE; nothing in the tree moves it yet (its one reader, CallbackAdapter mode 21, is made by nothing).
    var status: app.cancel.CancelStatus = app.cancel.CancelStatus.NONE

    /** Whether a refused cancellation must be confirmed by the driver because of its fee. */
    val cancellationPolicy = app.cancel.CancellationPolicy()

    /** The cancel request sent and not answered yet; cleared when the cancellation fails. */
    var pendingCancellation: CancelRequest? = null

    /**
     * timeoutMillis lives in the companion, so every instance shares it and each new controller
     * overwrites the value set by the previous one.
     */
    companion object {
        @JvmField
        var timeoutMillis: Long = 0L
    }

    init {
        // Shorter timeout when the order group holds more than two orders
        val orderGroup = order.orderGroup()
        val orders = orderGroup?.orders
        // A group of 3 orders gives 60000; a group of 2, or an order with no group, gives 120000.
        timeoutMillis = if ((orders?.size ?: 0) > 2) 60000L else 120000L
        screenHandler = ComposerFactory(24)
        // Own-order cancellation flow, which asks the view for a reason and then for a
        // confirmation through the two screen actions passed in.
        cancelFlow = CancelFlow(
            this,
            order,
            OnTheWayActions(this, 1),
            OrderScreenAction.REQUEST_CANCELLATION_REASON,
            OrderScreenAction.REQUEST_CONFIRM_CANCELLATION
        )
        screenType = 3
        // Must run before the MapController is built, because the map takes
        // orderService.statusFeed.
        orderService = createOrderService()
        // Uses mainExecutor, so initState must already have assigned it.
        mapController = MapController(
            order,
            mainExecutor,
            orderService.statusFeed,
            appState.driverId(),
            host.mapSettings(),
            MapEventHandler(this, 5),
            OnTheWayCallback(this, 5)
        )
        mapController.listener = OnTheWayCallback(this, 6)

        // Prefer the latest trip update, else the assignment's location
        val trip = order.trip
        val update = trip.update
        // Example: a trip with an update uses the update's location; a trip with only an
        // assignment uses the assignment's location; a trip with neither passes null to the map.
        val driverLocation = if (update != null) {
            update.location as GeoLocation?
        } else {
            (trip.assignment as OrderAssignment?)?.location
        }
        mapController.setDriverLocation(driverLocation)

        addressPresenter = AddressPresenter(this, mainExecutor, customerRepository, 0)
        val pickup = order.pickup()
        vehicleInfo = pickup?.location
        ranges = RangeHighlighter(this, order, chatStore)

        // The double cast needs uiState to be the DriverOnTheWayUiState that createView builds.
        val trackingWidget =
            ((uiState as DriverOnTheWayUiState).widgets as DriverOnTheWayWidgets).trackingWidget
        // Falls back to the settings' default point when the order has no pickup point.
        val pickupPoint = order.info().pickupPoint ?: appState.settings().defaultPoint
        trackingController = TrackingController(
            trackingWidget,
            Converters.toMapPoint(pickupPoint),
            SwitchSupplier(this, 23)
        )
        // The tracking controller is filled field by field after construction. Its presenter is
        // built last from the customerRepository and executor assigned just before, so those
        // assignments must stay ahead of it.
        val screenComponent = environment.components.screenComponent
        trackingController.vehicleProvider = ValueProvider(screenComponent.vehicleStateProvider.get())
        trackingController.driverSession = screenComponent.driverSession()
        val services = screenComponent.servicesProvider.get()
        trackingController.eventsProvider =
            ValueProvider(ServiceAdapter(ServiceBundleHolder(services), 27))
        val core = screenComponent.core
        val coreServices = core.servicesProvider.get()
        trackingController.metricsProvider =
            SharedProvider(ValueProvider(MetricsReporter(coreServices)), 16)
        trackingController.preferences = screenComponent.preferencesProvider.get()
        trackingController.pollInterval = core.configProvider.get().pollInterval()
        trackingController.retryInterval = core.configProvider.get().retryInterval()
        val trackingRepository = core.customerRepository()
        ld_2.a(trackingRepository)
        trackingController.customerRepository = trackingRepository
        val trackingExecutor = core.mainExecutor()
        ld_2.a(trackingExecutor)
        trackingController.executor = trackingExecutor
        trackingController.order = order
        val repository = trackingController.customerRepository
        trackingController.presenter =
            AddressPresenter(trackingController, trackingExecutor, repository, 2)
        val widget = trackingController.widget
        val toggle = widget.toggle as ToggleView
        val panel = widget.panel as PanelView
        // Tracking starts collapsed, and the panel is enabled only when the tracking preference
        // allows it.
        toggle.state.listener = TrackingCallback(trackingController, 4)
        panel.setExpanded(false)
        panel.setEnabled(trackingController.preferences.isTrackingEnabled())

        val status = order.status()
        val stopIndex = order.stopIndex()
        orderStatus = status
        orderStatusCode = stopIndex
        // orderView stays null for any status other than these three. The `orderView!!`
        // calls in refreshOrderState, updateDetailVisibility, onDestroy and several actions rely
        // on one of these branches having run.
        when (status) {
            OrderStatus.STARTED -> orderView = DrivingStage(this)
            OrderStatus.ARRIVED -> orderView = ArrivalStage(this)
            // StopStage also receives the stop index read just above.
            OrderStatus.TRANSFERRING -> orderView = StopStage(this, stopIndex)
            else -> logger.logError(
                IllegalStateException("DriverOnTheWayController: unexpected order status = " + status)
            )
        }

        // Three streams are built from lifecycleSubject with callback kinds 9 to 15 and predicates
        // 20 and 21; their three observers are then added to disposables together.
        val started = app.payment3.q_2.e(z60.c_2(lifecycleSubject, OnTheWayCallback(this, 9), 5))
            .z()
            .l(OnTheWayCallback(this, 10))
        val readyState = app.payment3.q_2.e(z60.c_2(lifecycleSubject, StatePredicates(20), 5)).j()
        val readyUpdates = app.payment3.q_2.e(a70.q_2(2, readyState, OnTheWayCallback(this, 11)))
        val linkedState = app.payment3.q_2.e(z60.c_2(lifecycleSubject, StatePredicates(21), 5)).j()
        val linkedUpdates = app.payment3.q_2.e(a70.q_2(2, linkedState, OnTheWayCallback(this, 12)))
        val onErrorMissing = r60.f_2.e
        val emptyAction = r60.f_2.c
        val startedObserver = u60.i_2(OnTheWayCallback(this, 13), onErrorMissing)
        started.d(startedObserver)
        val readyObserver = u60.i_2(OnTheWayCallback(this, 14), onErrorMissing)
        readyUpdates.d(readyObserver)
        val linkedStateObserver = u60.i_2(OnTheWayCallback(this, 15), onErrorMissing)
        linkedUpdates.d(linkedStateObserver)
        disposables.d(startedObserver, readyObserver, linkedStateObserver)

        // Initial push to the view: the status, then the swipe text, then a full refresh.
        sendAction(OrderScreenAction.SHOW_ORDER_STATUS, order.status())
        // At this point swipeEnabled is false and swipeDeadlineMillis is null, so the swipe text
        // comes from the stage picked above.
        updateSwipeValue()
        // refreshOrderState dereferences orderView, so it needs one of the three stage branches
        // above to have run.
        refreshOrderState()

        val orderEvents = orderService.events
        // Order events go through EventFilters kinds 4 and 5 before callback kind 7 sees them.
        val statusEvents = app.payment3.q_2.e(z60.c_2(orderEvents, EventFilters(4), 5))
        val mappedEvents = app.payment3.q_2.e(z60.d0_2(statusEvents, EventFilters(5), 3))
        val errorConsumer = r60.f_2.f
        val eventsObserver = u60.i_2(OnTheWayCallback(this, 7), errorConsumer)
        mappedEvents.d(eventsObserver)

        val orderId = order.info().orderId
        // computeIfAbsent stores a new entry from SubjectFactory(21) when this order id has none.
        // Later readers of unreadByOrder for the same id then get the same entry this screen
        // subscribes to.
        val unreadMessages = (orderStateStore.repository as ChatRepository).cacheProvider.get()
            .unreadByOrder.computeIfAbsent(orderId, SubjectFactory(21))
        val unreadObserver = u60.i_2(OnTheWayCallback(this, 8), errorConsumer)
        unreadMessages.d(unreadObserver)

        // The current snapshot of orders and the later change stream both end at callback kind 20,
        // so an order already present and one that arrives later take the same path.
        val pending = m60.t_2.f(orderStore.repository.cache.orders.snapshot())
        val pendingMaybe = app.payment3.q_2.d(a70.s_2(pending, OrderFilters(6), 0))
        val pendingFiltered = app.payment3.q_2.d(x60.p_2(pendingMaybe, OrderFilters(7), 1))
        val pendingUpdates = app.payment3.q_2.e(a70.q_2(2, pendingFiltered, StatePredicates(18)))
        val pendingObserver = u60.i_2(OnTheWayCallback(this, 20), errorConsumer)
        pendingUpdates.d(pendingObserver)

        val orderChanges = orderStore.changes()
        val changesObserver = u60.i_2(OnTheWayCallback(this, 20), errorConsumer)
        orderChanges.d(changesObserver)

        val linkedOrders = orderStore.linkedOrders()
        val linkedOrdersObserver = u60.i_2(OnTheWayCallback(this, 0), errorConsumer)
        linkedOrders.d(linkedOrdersObserver)

        val assignment = trip.assignment
        // With no assignment, the vehicle and its id are null, and null is what vehicleUpdates
        // receives.
        val vehicle = if (assignment == null) null else (assignment as OrderAssignment).vehicle
        val vehicleUpdates = orderApi.vehicleUpdates(vehicle?.id)
        val vehicleStates = app.payment3.q_2.e(z60.c_2(vehicleUpdates, OnTheWayCallback(this, 1), 5))
        val filteredStates = app.payment3.q_2.e(t60.c_2(vehicleStates, StatePredicates(16), 0))
        // Vehicle states go straight to the map controller rather than through this screen.
        val vehicleObserver = u60.i_2(MapUpdateCallback(mapController, 0), errorConsumer)
        filteredStates.d(vehicleObserver)

        val locationUpdates = (driverSession.tracker as LocationTracker).locationUpdates()
        val locationObserver = u60.i_2(OnTheWayCallback(this, 2), errorConsumer)
        locationUpdates.d(locationObserver)

        val connection = appState.connectionState()
        val connectionObserver = u60.i_2(OnTheWayCallback(this, 3), errorConsumer)
        connection.d(connectionObserver)

        // The linked-order state is read from the linked source's adapter subject and narrowed by
        // LinkedFilters 17 and 18 before reaching the map controller.
        val linkedStatus =
            ((linkedOrderSource.adapter as LinkedOrderAdapter).state.subject as m70.b_2<*>).j()
        val linkedFiltered = app.payment3.q_2.d(x60.o_2(linkedStatus, LinkedFilters(17), 0))
        val linkedSubscription = app.payment3.q_2.d(x60.p_2(linkedFiltered, LinkedFilters(18), 1))
            .o(MapUpdateCallback(mapController, 1), errorConsumer, emptyAction)

        val linkedChanges = linkedOrderSource.changes()
        val linkedSelected = app.payment3.q_2.e(z60.d0_2(linkedChanges, StatePredicates(17), 3))
        val linkedChangesObserver = u60.i_2(OnTheWayCallback(this, 4), errorConsumer)
        linkedSelected.d(linkedChangesObserver)

        // All ten observers from this block are registered together, so they end together when
        // disposables does.
        disposables.d(
            eventsObserver,
            unreadObserver,
            pendingObserver,
            changesObserver,
            linkedOrdersObserver,
            vehicleObserver,
            locationObserver,
            connectionObserver,
            linkedSubscription,
            linkedChangesObserver
        )
        // Added last, after every subscription is in place.
        uiState.addListener(LifecycleHook(this, 2))
    }

    override fun onDestroy() {
        // Release order: the stage, then the map, then tracking (presenter stop, pending poll task
        // removal, poller release), then the four held subscriptions, and super last. orderView!!
        // needs a stage to have been created in init.
        orderView!!.release()
        mapController.destroy()
        val tracking = trackingController
        tracking.presenter.stop()
        tracking.executor.removeCallbacks(tracking.pollTask)
        tracking.poller.release()
        i0_2.b(transitionDisposable)
        i0_2.b(cancelDisposable)
        i0_2.b(statusDisposable)
        i0_2.b(stateDisposable)
        super.onDestroy()
    }

    override fun attachView(view: AttachedView) {
        super.attachView(view)
        // The cast needs every attached view to be a DriverOnTheWayView.
        bindView(view as DriverOnTheWayView)
    }

    override fun detachView(view: AttachedView) {
        super.detachView(view)
        // The map is detached on every detach, while tracking is paused only if it was running.
        mapController.attach(null)
        val tracking = trackingController
        if (tracking.isTracking) {
            // Stop polling and stop updating the map
            tracking.poller.pause()
            tracking.presenter.stop()
            // Clearing the flag means the next bindView starts tracking again when the toggle is
            // still on.
            tracking.isTracking = false
        }
    }

    /**
     * Fills every lateinit field that the init block reads, from the screen component and its
     * core.
     */
    override fun initState(component: ScreenComponent) {
        appState = component.appState()
        appConfig = component.appConfig()
        registry = component.registry()
        val chatModule = component.chatModule
        val screenChat = chatModule.chatPresenter()
        ld_2.a(screenChat)
        chat = screenChat
        val core = component.core
        val executor = core.mainExecutor()
        ld_2.a(executor)
        mainExecutor = executor
        val repository = core.customerRepository()
        ld_2.a(repository)
        customerRepository = repository
        driverSession = component.driverSession()
        orderStore = component.orderStore()
        orderStateStore = component.stores.orderStateStore()
        orderApi = component.orderApiProvider.get()
        chatStore = component.chatStoreProvider.get()
        val clock = core.clock()
        ld_2.a(clock)
        timeProvider = clock
        val scheduler = core.ioScheduler()
        ld_2.a(scheduler)
        ioScheduler = scheduler
        val dialer = core.phoneDialer()
        ld_2.a(dialer)
        phoneDialer = dialer
        messageBinder = MessageBinder(component.vehicleServiceProvider.get(), 15)
        linkedOrderSource = component.linkedOrderSource()
        routeSource = ServiceHolder(
            ServiceAdapter(ServiceBundleHolder(component.servicesProvider.get()), 26)
        )
        val presenter = chatModule.chatPresenter()
        ld_2.a(presenter)
        chatPresenter = presenter
        orderNavigator = component.navigation.orderNavigator()
        notificationStore = component.notificationStoreProvider.get()
    }

    override fun onPermissionUpdated(view: DriverOnTheWayView) {
        // Rebinding runs the same path as attachView: the map is attached, traffic and tracking
        // are restored, and the order state is refreshed.
        bindView(view)
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        // Keeps the private field and the view's swipe control in step.
        sendAction(OrderScreenAction.ENABLE_SWIPE_ACTION, enabled)
    }

    fun openChatOrSms(order: Order) {
        val info = order.info()
        // Chat is used only when the order has info and chat is enabled; otherwise the SMS path
        // runs, and only while a view is attached.
        if (info != null && info.chatEnabled) {
            Analytics.logEvent("Chat_IconTap")
            val presenter = chatPresenter
            disposables.d(
                presenter.J(this, ChatActions(presenter, order, 2), ChatErrorHandlers(presenter, 21)).j()
            )
            return
        }
        // No chat available; fall back to a regular text message
        val view = view as DriverOnTheWayView?
        if (view != null) {
            val trip = order.trip
            // phone is null when there is no trip, customer or phone, and the !! below then
            // throws, so the SMS path needs a customer phone.
            val phone = if (trip != null) trip.customer()?.phone else null
            val activity = view as DriverOnTheWayActivity
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Builds an sms: URI for the customer's phone with the VIEW action.
            intent.data = Uri.fromParts("sms", phone!!, null)
            // The intent is passed together with the string resource for a failed SMS; the view
            // must be a DriverOnTheWayActivity.
            oc_2.e(activity, intent, R.string.Toast_SmsFailed)
        }
    }

    /** The page's key contract attaches: it is kept, and tracking resumes if the toggle is on. */
    fun onKeyAttached(key: KeyContract) {
        keySubject.set(key)
        // guess: resumes tracking as bindView does (first commit: "Resume tracking if the toggle is on"), the mirror of the detach that stops it.
        if ((trackingController.widget.toggle as ToggleView).state.value as Boolean) {
            trackingController.start()
        }
    }

    fun bindView(view: DriverOnTheWayView) {
        // Calls super rather than this class's onPermissionUpdated, because the override calls
        // bindView and would loop back here.
        super.onPermissionUpdated(view)
        val map = mapController
        map.attach(view)
        // Traffic visibility is pushed again on every bind from the map's current settings.
        sendAction(OrderScreenAction.SHOW_TRAFFIC, map.settings.trafficEnabled)
        // Resume tracking if the toggle is on
        val tracking = trackingController
        if ((tracking.widget.toggle as ToggleView).state.value as Boolean) {
            tracking.start()
        }
        refreshOrderState()
    }

    fun startCancelFlow() {
        val current = cancelDisposable
        // Returns early while a previous cancel request is still held and its c() returns false.
        if (current != null && !current.c()) {
            return
        }
        // The progress indicator is shown and swipe is disabled before the request is built, so
        // the driver cannot swipe again while it runs.
        setProgressShown(true)
        setSwipeEnabled(false)

        val pointIndex = order.nextPointIndex
        val source = routeSource
        val orderId = order.info().orderId
        val location = (driverSession.tracker as LocationTracker).lastLocation()
        val clock = timeProvider
        val scheduler = ioScheduler
        val service =
            ((source.adapter as ServiceAdapter).holder as ServiceBundleHolder).bundle.orderService
        // The request takes the last tracked location resolved with the clock and IO scheduler,
        // then AddressMappers(26) and ReasonMappers(20). It carries the next point index, the
        // route source's order service and the order id.
        val resolved = LocationResolver.resolve(location, clock, scheduler)
        val withAddress = app.payment3.q_2.d(x60.p_2(resolved, AddressMappers(26), 1))
        val validated = app.payment3.q_2.d(x60.p_2(withAddress, ReasonMappers(20), 3))
        val request = app.payment3.q_2.b(a70.o_2(8, validated, CancelRequest(pointIndex, service, orderId)))
        val observeScheduler = ioScheduler
        Objects.requireNonNull(observeScheduler, "scheduler is null")
        val observed = app.payment3.q_2.b(v60.l(request, observeScheduler, 0))
        val guarded = app.payment3.q_2.b(a70.o_2(3, observed, TransitionCallback(this, 0)))
        val observer = u60.f_2(0, LogErrorAction(logger, 13), TransitionCallback(this, 1))
        guarded.k(observer)
        // Stored so that the guard at the top of this method sees the running request.
        cancelDisposable = observer
    }

    /**
     * Collapsing hides the waypoint rows other than the next point, and expanding restores them.
     * Adapter notifications happen only when the collapsed state actually changes and a view is
     * attached, while updateDetailVisibility always runs.
     */
    fun setRangesHighlighted(highlighted: Boolean) {
        showOrderDetails = highlighted
        val collapsed = !highlighted
        val highlighter = ranges
        if (highlighter.collapsed != collapsed) {
            highlighter.collapsed = collapsed
            // The highlighter was built with this controller, so the cast leads back to this
            // screen's view.
            val view = (highlighter.controller as DriverOnTheWayController).view as DriverOnTheWayView?
            if (view != null) {
                val target = highlighter.order as Order
                val nextIndex = target.nextPointIndex
                val afterNext = nextIndex + 1
                // Example: 5 points with next index 2 give afterNext 3 and remaining 2, so the
                // ranges are (0, 2) and (3, 2). With 1 point and next index 0, both ranges are
                // skipped and no rows change.
                val remaining = target.pointCount() - afterNext

                // Stops before the next point and stops after it
                val list = ArrayList<ValuePair>(2)
                if (nextIndex > 0) {
                    list.add(ValuePair(Integer.valueOf(0), Integer.valueOf(nextIndex)))
                }
                if (remaining > 0) {
                    list.add(ValuePair(Integer.valueOf(afterNext), Integer.valueOf(remaining)))
                }

                if (!list.isEmpty()) {
                    val activity = view as DriverOnTheWayActivity
                    if (!highlighted) {
                        // Collapsing removes the ranges' rows and expanding inserts them, each over the ranges
                        // sorted by its own comparator.
                        for (range in list.sortedWith(RangeComparators(9))) {
                            val start = range.first as Int
                            val count = range.second as Int
                            activity.waypointAdapter.notifyItemRangeRemoved(start, count)
                        }
                    } else {
                        for (range in list.sortedWith(RangeComparators(8))) {
                            val start = range.first as Int
                            val count = range.second as Int
                            activity.waypointAdapter.notifyItemRangeInserted(start, count)
                        }
                    }
                }
            }
        }
        updateDetailVisibility()
    }

    /**
     * Starts a status transition for the linked order. It runs only when neither the own-order nor
     * the linked-order transition is held and active, and linkedOrder!! needs a linked order.
     */
    fun startDelayedTransition(transition: StatusTransition) {
        val current = transitionDisposable
        if (current == null || current.c()) {
            val linkedCurrent = statusDisposable
            if (linkedCurrent == null || linkedCurrent.c()) {
                // Recorded before the task is built, even though the request may still fail.
                pendingStatusNext = transition.status as OrderStatus
                val service = orderService
                val linked = linkedOrder!!
                val orderId = linked.info().orderId
                val status = linked.status()
                val task = StatusUpdateTask(
                    service,
                    orderId,
                    status,
                    transition,
                    lastLocation,
                    timeProvider,
                    ioScheduler
                )
                val single = app.payment3.q_2.f(a70.e_2(task, 0))
                val handled = app.payment3.q_2.f(a70.k_2(single, OnTheWayCallback(this, 19), 1))
                // Stored in statusDisposable, which blocks further transitions of either kind
                // until its c() reports true.
                statusDisposable = app.payment3.q_2.f(a70.j_2(handled, TransitionCallback(this, 3), 0))
                    .k(linkedTransitionCallback, r60.f_2.f)
            }
        }
    }

    /**
     * Moves the order's next point. A negative index resets it to 0 and returns without refreshing
     * anything. An index at or beyond the point count, or equal to the current one, is ignored.
     * Example: with 4 points and next index 1, setNextPoint(3) applies, while setNextPoint(4) does
     * nothing.
     */
    fun setNextPoint(index: Int) {
        val target = order
        if (index < 0) {
            target.nextPointIndex = 0
            return
        }
        if (index < target.pointCount() && index != target.nextPointIndex) {
            target.nextPointIndex = index
            val view = view as DriverOnTheWayView?
            if (view != null) {
                (view as DriverOnTheWayActivity).waypointAdapter.refresh()
            }
            onEvent(true, "onNextPointChanged")
            // The map route and zoom are redone only while the view is visible; the waypoint list
            // and the event fire either way.
            if (isViewVisible) {
                val map = mapController
                map.updateRoute()
                map.setActivePoint(1)
                val points = LinkedList<MapPoint>()
                // Collects the map's points into the list, then zooms to bounds built from them.
                map.collectPoints(points)
                map.zoomTo(MapBounds.from(points), true, false, true)
            }
        }
    }

    /**
     * Starts a status transition for this order under the same shared guard as
     * startDelayedTransition, and records the target status in pendingStatus.
     */
    fun startTransition(transition: StatusTransition) {
        val current = transitionDisposable
        if (current == null || current.c()) {
            val linkedCurrent = statusDisposable
            if (linkedCurrent == null || linkedCurrent.c()) {
                pendingStatus = transition.status as OrderStatus
                val service = orderService
                val target = order
                val orderId = target.info().orderId
                val status = target.status()
                val task = StatusUpdateTask(
                    service,
                    orderId,
                    status,
                    transition,
                    lastLocation,
                    timeProvider,
                    ioScheduler
                )
                val single = app.payment3.q_2.f(a70.e_2(task, 0))
                val handled = app.payment3.q_2.f(a70.k_2(single, OnTheWayCallback(this, 17), 1))
                // Stored in transitionDisposable, which blocks further transitions of either kind
                // until its c() reports true.
                transitionDisposable = app.payment3.q_2.f(a70.j_2(handled, TransitionCallback(this, 2), 0))
                    .k(transitionCallback, r60.f_2.f)
            }
        }
    }

    fun setProgressShown(shown: Boolean) {
        progressShown = shown
        // Uses ?. so that it also works when no stage was created, unlike the other stage calls.
        orderView?.refresh()
        sendAction(OrderScreenAction.SHOW_PROGRESS, shown)
    }

    fun updateUnreadBadges() {
        // Example: no unread order message and an unread linked message give true for the general
        // badge, false for the order badge and true for the linked badge.
        sendAction(
            OrderScreenAction.SHOW_UNREAD_MESSAGE,
            hasUnreadOrderMessage || hasUnreadLinkedMessage
        )
        sendAction(OrderScreenAction.SHOW_ORDER_UNREAD_MESSAGE, hasUnreadOrderMessage)
        sendAction(OrderScreenAction.SHOW_LINKED_ORDER_UNREAD_MESSAGE, hasUnreadLinkedMessage)
    }

    fun refreshOrderState() {
        val target = order
        sendAction(OrderScreenAction.SHOW_ORDER_STATUS, target.status())
        val view = view as DriverOnTheWayView?
        if (view != null) {
            (view as DriverOnTheWayActivity).waypointAdapter.refresh()
        }

        // An empty or null customer name leaves hasCustomerInfo false.
        hasCustomerInfo = StringTrimmer.hasText(target.customerName())

        sendAction(OrderScreenAction.SHOW_CUSTOMER_INFO, target)
        sendAction(OrderScreenAction.SHOW_LINKED_CUSTOMER_INFO, linkedOrder)

        val map = mapController
        val status = target.status()
        val shown = map.order
        // Jump to the last point when the shown order moves into one of these statuses
        if (shown === target && shownStatus != status) {
            if (status == OrderStatus.ARRIVED || status == OrderStatus.TRANSFERRING) {
                map.setActivePoint(map.lastPointIndex())
            }
        }
        // Recorded before map.order is replaced, so the next refresh compares against this status.
        shownStatus = status
        map.order = target
        map.updateRoute()
        map.refresh(true, true)

        // Needs a stage; see the init block.
        orderView!!.refresh()
        updateDetailVisibility()
    }

    fun updateSwipeValue() {
        val deadline = swipeDeadlineMillis
        val text: String?
        if (!swipeEnabled && deadline != null && deadline >= 0L) {
            text = Converters.timeFormatter().format(swipeDeadlineMillis!! + 1000L)
        } else {
            val stage = orderView
            text = stage?.swipeText()
        }
        sendAction(OrderScreenAction.SET_SWIPE_VALUE, text)
    }

    fun updateDetailVisibility() {
        // Needs a stage, as refreshOrderState does.
        orderView!!.updateButtons()
        val target = order

        // The address container is hidden only when details are off, the status is TRANSFERRING
        // and the order has exactly one point; any other combination shows it.
        sendAction(
            OrderScreenAction.SHOW_ADDRESS_CONTAINER,
            showOrderDetails || orderStatus != OrderStatus.TRANSFERRING || target.pointCount() != 1
        )
        sendAction(OrderScreenAction.SHOW_ORDER_DETAILS, showOrderDetails)

        var showIntegration = false
        // The integration entry shows only with details on and a customIntegration URL that has
        // text.
        if (showOrderDetails) {
            val info = target.info()
            val url = if (info != null) info.details.customIntegration?.url else null
            showIntegration = StringTrimmer.hasText(url)
        }
        sendAction(OrderScreenAction.SHOW_ORDER_CUSTOM_INTEGRATION, showIntegration)

        // The linked order and its integration entry show only while details are on and a linked
        // order exists.
        val linkedOrderVisible = linkedOrder != null && showOrderDetails
        sendAction(OrderScreenAction.SHOW_LINKED_ORDER, linkedOrderVisible)

        var linkedIntegrationVisible = false
        if (linkedOrderVisible) {
            val linkedInfo = linkedOrder!!.info()
            val linkedUrl = if (linkedInfo != null) linkedInfo.details.customIntegration?.url else null
            if (StringTrimmer.hasText(linkedUrl)) {
                linkedIntegrationVisible = true
            }
        }
        sendAction(OrderScreenAction.SHOW_LINKED_CUSTOM_INTEGRATION, linkedIntegrationVisible)
    }

    override fun onEvent(event: app.bus.Event) {
        // The event must be an OrderActionEvent whose type is an OrderActionsMenuAction; any
        // action not listed below is ignored.
        val actionEvent = event as OrderActionEvent
        val action = actionEvent.type
        val payload = actionEvent.payload
        val map = mapController
        val cancel = cancelFlow
        val subscriptions = disposables
        val current = order
        when (action as OrderActionsMenuAction) {
            OrderActionsMenuAction.EXIT -> close()

            OrderActionsMenuAction.SWITCH_DETAILS_VIEW_MODE -> setRangesHighlighted(!showOrderDetails)

            OrderActionsMenuAction.SWITCH_TRAFFIC -> {
                // Flips the map's current traffic setting and tells the view the new value.
                val enabled = !map.settings.trafficEnabled
                map.setTrafficEnabled(enabled)
                sendAction(OrderScreenAction.SHOW_TRAFFIC, enabled)
            }

            OrderActionsMenuAction.NAVIGATE -> {
                val index = current.nextPointIndex
                // Passes the next point only when nextPointIndex lies in 0 until pointCount,
                // otherwise null.
                val point = m60.h_2.m(
                    if (index >= 0 && index < current.pointCount()) current.point(current.nextPointIndex) else null
                )
                val filtered = app.payment3.q_2.d(x60.p_2(point, StatePredicates(22), 0))
                subscriptions.d(app.payment3.q_2.b(a70.o_2(8, filtered, OnTheWayCallback(this, 16))).j())
            }

            OrderActionsMenuAction.EDIT_ORDER -> {
                // Uses this order's cancelFlow. The dialogs open only when the flow's screen has a
                // host with a context; otherwise nothing happens.
                val onSelected = OnTheWayActions(this, 3)
                val onDone = OnTheWayActions(this, 4)
                val screenHost = (cancel.controller as DriverOnTheWayController).host
                Optional.ofNullable(screenHost?.context)
                    .ifPresent(CancelDialogs(cancel, onSelected, onDone, 2))
            }

            OrderActionsMenuAction.CANCEL_LINKED_ORDER -> {
                // Needs linkedOrderController to be set; it uses OnTheWayActions kind 5 where
                // EDIT_ORDER uses kind 4.
                val linkedCancel = linkedOrderController!!
                val onSelected = OnTheWayActions(this, 3)
                val onDone = OnTheWayActions(this, 5)
                val screenHost = (linkedCancel.controller as DriverOnTheWayController).host
                Optional.ofNullable(screenHost?.context)
                    .ifPresent(CancelDialogs(linkedCancel, onSelected, onDone, 2))
            }

            OrderActionsMenuAction.OPEN_INTEGRATION -> {
                val presenter = chatPresenter
                val info = current.info()
                var url: String? = null
                if (info != null) {
                    val integration = info.details.customIntegration
                    if (integration != null) {
                        url = integration.url
                    }
                }
                // The request is built even when the order has no info or integration, in which
                // case url is null.
                val request = IntegrationRequest(url)
                subscriptions.d(
                    presenter.J(this, ChatRequestAction(19, presenter, request), PresenterErrors(presenter, 26)).j()
                )
            }

            OrderActionsMenuAction.OPEN_LINKED_INTEGRATION -> {
                val presenter = chatPresenter
                // Needs a linked order.
                val info = linkedOrder!!.info()
                var url: String? = null
                if (info != null) {
                    val integration = info.details.customIntegration
                    if (integration != null) {
                        url = integration.url
                    }
                }
                val request = IntegrationRequest(url)
                subscriptions.d(
                    presenter.J(this, ChatRequestAction(19, presenter, request), PresenterErrors(presenter, 26)).j()
                )
            }

            OrderActionsMenuAction.CONFIRM_SWIPE_ACTION -> {
                // Swipe is disabled before the stage's primary action runs.
                setSwipeEnabled(false)
                orderView!!.onPrimaryAction()
            }

            OrderActionsMenuAction.CALL -> {
                Analytics.logEvent("Order_Call")
                // Needs a stage.
                orderView!!.call()
            }

            OrderActionsMenuAction.CALL_LINKED -> {
                Analytics.logEvent("Order_Call")
                // Unlike CALL, this does not dial; it only asks the view for confirmation with
                // REQUEST_CONFIRM_LINKED_CALL.
                requestConfirm(OrderScreenAction.REQUEST_CONFIRM_LINKED_CALL)
            }

            OrderActionsMenuAction.CALL_EMERGENCY -> {
                val phones = emergencyPhones
                if (phones.size == 1) {
                    phoneDialer.dial(phones[0])
                    Analytics.trackEvent("Trip_SOSCalled", EventParams(SendMode.INSTANTLY, 7))
                    return
                }
                // Several numbers: let the driver choose
                if (phones.size > 1) {
                    val presenter = chatPresenter
                    val firstPhone = phones[0]
                    val secondPhone = phones[1]
                    subscriptions.d(
                        presenter.J(
                            this,
                            PhoneChoiceAction(presenter, firstPhone, secondPhone, 0),
                            ChatErrorHandlers(presenter, 23)
                        ).j()
                    )
                }
            }

            OrderActionsMenuAction.MESSAGE -> openChatOrSms(current)

            OrderActionsMenuAction.MESSAGE_LINKED -> openChatOrSms(linkedOrder!!)

            OrderActionsMenuAction.CANCEL_ORDER -> {
                // A true payload starts the cancellation; a false one re-enables swipe.
                if (payload as Boolean) {
                    startCancelFlow()
                    return
                }
                // Swipe back
                setSwipeEnabled(true)
            }

            OrderActionsMenuAction.CONFIRM_SHORT_TRIP -> {
                // A true payload moves the order to REVIEW_SUMMARY; a false one re-enables swipe.
                if (payload as Boolean) {
                    startTransition(StatusTransition(OrderStatus.REVIEW_SUMMARY, null))
                    return
                }
                setSwipeEnabled(true)
            }

            OrderActionsMenuAction.ARRIVED_AT_PICKUP_CONFIRM -> {
                // Resends the object kept by SLIDER_SWIPED, now marked confirmed; the !! needs a
                // slider swipe to have come first.
                val transition = pendingTransition!!
                transition.confirmed = true
                startTransition(transition)
            }

            OrderActionsMenuAction.ARRIVED_AT_DROP_OFF -> {
                // Same as the pickup confirmation, but for the object kept by
                // SLIDER_SWIPED_DELAYED, sent through startDelayedTransition.
                val transition = pendingTransitionNext!!
                transition.confirmed = true
                startDelayedTransition(transition)
            }

            OrderActionsMenuAction.ACKNOWLEDGE_LINKED_ORDER_CANCELED, OrderActionsMenuAction.ACKNOWLEDGE_LINKED_ORDER_DISPOSED -> {
                val linked = linkedOrder
                // A second acknowledgement finds linkedOrder already null and does nothing.
                if (linked != null) {
                    linked.detach()
                    linkedOrder = null
                    map.setLinkedOrder(null)
                    refreshOrderState()
                }
            }

            // Detaches the linked order but keeps linkedOrder set, unlike the acknowledgements
            // above.
            OrderActionsMenuAction.ACKNOWLEDGE_LINKED_CUSTOMER_PASSENGER -> linkedOrder!!.detach()

            OrderActionsMenuAction.START_TRIP ->
                startTransition(StatusTransition(OrderStatus.TRANSFERRING, null))

            OrderActionsMenuAction.MAKE_CALL -> {
                // Set even when there is no phone; the dial call then receives null.
                callPending = true
                val dialer = phoneDialer
                val trip = current.trip
                var phone: String? = null
                if (trip != null) {
                    val customer = trip.customer()
                    if (customer != null) {
                        phone = customer.phone
                    }
                }
                dialer.dial(phone)
            }

            OrderActionsMenuAction.MAKE_LINKED_CALL -> {
                val linked = linkedOrder
                // Does nothing without a linked order and leaves callPending unchanged.
                if (linked != null) {
                    val dialer = phoneDialer
                    val trip = linked.trip
                    var phone: String? = null
                    if (trip != null) {
                        val customer = trip.customer()
                        if (customer != null) {
                            phone = customer.phone
                        }
                    }
                    dialer.dial(phone)
                }
            }

            OrderActionsMenuAction.SLIDER_SWIPED -> {
                val change = payload as StatusChange
                // Only a change for which xc_2.d gives a status is acted on. pendingTransition is
                // kept even if startTransition then finds a transition already running, and a
                // separate StatusTransition built from the same values is the one sent.
                val status = xc_2.d(change)
                if (status != null) {
                    pendingTransition = StatusTransition(status, change)
                    startTransition(StatusTransition(status, change))
                }
            }

            OrderActionsMenuAction.SLIDER_SWIPED_DELAYED -> {
                val change = payload as StatusChange
                val status = xc_2.d(change)
                if (status != null) {
                    // Same as SLIDER_SWIPED, but for pendingTransitionNext and
                    // startDelayedTransition.
                    pendingTransitionNext = StatusTransition(status, change)
                    startDelayedTransition(StatusTransition(status, change))
                }
            }

            // Reports lateness through this order's cancelFlow, passing the order's current
            // status.
            OrderActionsMenuAction.REPORT_LATE -> cancel.requestCancel(current.status())

            OrderActionsMenuAction.REPORT_LATE_LINKED -> {
                val linked = linkedOrder
                // Needs both a linked order and its cancellation flow; otherwise nothing happens.
                if (linked != null) {
                    val linkedCancel = linkedOrderController
                    if (linkedCancel != null) {
                        linkedCancel.requestCancel(linked.status())
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The init block casts uiState to DriverOnTheWayUiState, so the type built here must match it.
     */
    override fun createView(): UiState = DriverOnTheWayUiState(screenContext(), environment.components.screenComponent)

    /** The screen's state (its view state), which the tracking panel is handed. */
    fun screenState(): Any? = uiState
}
