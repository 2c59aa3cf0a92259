package app.order3

import holders.RepositoryHolder as AccountProvider
import app.tasks.BoundAction
import actions.ProviderHolder
import android.content.Intent
import android.net.Uri
import api.OrderRequest
import api.OrderSelection
import app.api.OrderStatus
import app.booking.BookingStatuses
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import app.ui.events.OrderAction as OrderDetailsCommand
import di.ScreenComponent
import app.phone.PhoneDialer as Labeled
import app.di.AppComponent
import app.dispatch7.TaggedDispatcher
import app.model.Money
import app.ui.actions.CustomerContactAction
import events.OrderDetailsAction
import events.OrderDetailsActionType
import express.libya.driver.R
import factories.StreamFactory
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.format.CardFormatter as Logger
import driver.ResultMapper
import app.orders.Order
import app.bus.TypedEvent as TypedAction
import navigation.OrderRoute
import app.factory.ScreenContext
import navigation.ScreenRoute
import app.dispatch6.AcsRequest
import app.driver.online.OfferSource
import orderactions.OrderActionTask
import orderactions.OrderActions
import scheduling.SchedulerBoundFunction
import screens.ScreenCallback
import ui.ScreenView
import integration.ServiceDispatcher
import app.map.route.OrderDetailPresenter

/**
 * Drives the order details screen for one fixed order: the constructor pushes the first display
 * commands, initState fills the dependencies, onAttach subscribes to order and offer updates, and
 * onEvent turns user actions into commands or order tasks.
 */
class OrderDetailsPresenter(appComponent: AppComponent, val order: Order) :
    AbstractOrderScreen(appComponent) {

    /**
     * Set in initState, like the other lateinit fields below; onAttach reads offerSource and
     * acsRequest, so initState must run before it or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerSource: OfferSource
    lateinit var acsRequest: AcsRequest
    lateinit var bookingRxSource: ScreenContext
    lateinit var labelSource: Labeled

    // Handed to orderActions as it is at construction time; initState() assigns it.
    var serviceDispatcher: ServiceDispatcher? = null
    lateinit var accountProvider: AccountProvider

    val logger = Logger.forClass(OrderDetailsPresenter::class.java)

    /** The details the screen shows: their field gives the order. */
    @JvmField
    val details = fields.FieldDetails(fields.ValueField { order })

    val orderActions = OrderActions(serviceDispatcher, ScreenCallback(this, 24), TaggedDispatcher(this, 23))

    /**
     * Picks which money figure and which level of detail to show, and a driver fee takes
     * precedence over cost. For example, a cost of 1200 with status FINISHED_UNPAID sends
     * SHOW_UNPAID_COST then short details, while a cost of 0 or no cost at all sends a null order
     * cost and extended details.
     */
    init {
        stateHandler = StateHandler(0)
        val driverFee = order.driverFee()
        val shortDetails = OrderDetailsCommand.SHOW_SHORT_DETAILS
        if (driverFee != null) {
            // The driver fee is shown as a deduction.
            val negatedFee = Money(-driverFee.amount, driverFee.currency)
            sendCommand(OrderDetailsCommand.SHOW_DRIVER_FEE, negatedFee)
            sendCommand(shortDetails, order)
        } else {
            val cost = order.cost()
            val extendedDetails = OrderDetailsCommand.SHOW_EXTENDED_DETAILS
            val orderCost = OrderDetailsCommand.SHOW_ORDER_COST
            // A cost of exactly 0L is handled the same way as no cost.
            if (cost != null && cost.amount != 0L) {
                val status = order.status()
                if (status == OrderStatus.FINISHED_UNPAID) {
                    sendCommand(OrderDetailsCommand.SHOW_UNPAID_COST, cost)
                    sendCommand(shortDetails, order)
                } else if (BookingStatuses.customerFeeStatuses.contains(status)) {
                    // A status listed as a customer-fee status shows the cost as a customer fee
                    // only when the tariff allows it; otherwise the screen falls back to the same
                    // output as a missing cost.
                    if (order.info().tariff.customerFeeVisible) {
                        sendCommand(OrderDetailsCommand.SHOW_CUSTOMER_FEE, cost)
                        sendCommand(shortDetails, order)
                    } else {
                        sendCommand(orderCost, null)
                        sendCommand(extendedDetails, order)
                    }
                } else {
                    // Unlike the other branches, the whole order is passed as the payload of
                    // SHOW_ORDER_COST here, not the cost value.
                    sendCommand(orderCost, order)
                    sendCommand(shortDetails, order)
                }
            } else {
                sendCommand(orderCost, null)
                sendCommand(extendedDetails, order)
            }
        }
        // These two commands go out on every path, after the cost and detail-level commands.
        sendCommand(OrderDetailsCommand.SHOW_ORDER_DATA, order)
        val status = order.status()
        val cancellable = BookingStatuses.cancellableStatuses.contains(status)
        sendCommand(OrderDetailsCommand.SET_CANCELLABLE, cancellable)
    }

    /**
     * Each call subscribes to four streams and adds their disposables to disposables, so they are
     * released together with the screen's other work.
     */
    override fun onAttach() {
        super.onAttach()
        val order = this.order
        val orderId = order.info().id
        val request = OrderRequest()
        request.orderId = orderId
        // computeIfAbsent keys the cached stream by order id, so later lookups for the same id
        // reuse the stream that StreamFactory built the first time.
        val orderStream = (acsRequest.streamCache as ProviderHolder).provider.get().streams
            .computeIfAbsent(orderId, StreamFactory(21))
        val orderCallback = OrderDetailsCallback(this, 0)
        // One error handler is shared by all four subscriptions.
        val onError = r60.f_2.f
        val orderObserver = u60.i_2(orderCallback, onError)
        orderStream.subscribe(orderObserver)
        // The one-off load of the order passes through further stages before the callback numbered
        // 2 receives the result; each OrderDetailsCallback here gets a different number, from 0 to
        // 5.
        val loadRequest = orderApi().loadOrder(request)
        val loadCallback = OrderDetailsCallback(this, 1)
        val loaded = app.payment3.q_2.f(a70.k_2(loadRequest, loadCallback, 0))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = l70.e_2.b
        val fallback = SchedulerBoundFunction(scheduler, loaded)
        val withFallback = app.payment3.q_2.f(a70.m(loaded, fallback, 2))
        val resultMapper = ResultMapper(29)
        val loadDisposable = app.payment3.q_2.f(a70.m(withFallback, resultMapper, 1))
            .subscribe(OrderDetailsCallback(this, 2), onError)
        val offerUpdates = offerSource.offersStream
        val updateCallback = OrderDetailsCallback(this, 3)
        val filteredUpdates = app.payment3.q_2.e(z60.c_2(offerUpdates, updateCallback, 5))
        val offerCallback = OrderDetailsCallback(this, 4)
        val offerObserver = u60.i_2(offerCallback, onError)
        filteredUpdates.subscribe(offerObserver)
        // Besides the general offers stream, offers matching this order are observed through a
        // separate subscription.
        val orderOffers = offerSource.observeSameOrder(order)
        val orderOffersCallback = OrderDetailsCallback(this, 5)
        val orderOffersObserver = u60.i_2(orderOffersCallback, onError)
        orderOffers.subscribe(orderOffersObserver)
        val subscriptions = arrayOf<Disposable>(orderObserver, loadDisposable, offerObserver, orderOffersObserver)
        disposables.addAll(*subscriptions)
    }

    /**
     * Copies what the screen needs out of the component; the router and analytics come from the
     * same component as the order-specific sources.
     */
    override fun initState(component: ScreenComponent) {
        router = component.router()
        analytics = component.analytics()
        offerSource = component.offerSource()
        val orderModule = component.orderModule
        acsRequest = orderModule.acsRequest()
        val screenContext = component.screens.screenContext()
        ld_2.a(screenContext)
        bookingRxSource = screenContext
        val labeled = component.appModule.labeled()
        ld_2.a(labeled)
        labelSource = labeled
        serviceDispatcher = orderModule.serviceDispatcher()
        accountProvider = component.accountProvider()
    }

    /**
     * Any event that is not an OrderDetailsAction makes the cast throw ClassCastException, so only
     * that type should be routed here.
     */
    override fun onEvent(action: app.bus.Event) {
        val detailsAction: TypedAction = action as OrderDetailsAction
        val type = detailsAction.type
        val payload = detailsAction.payload
        // Dispatches on the position of the action type.
        val ordinal = (type as OrderDetailsActionType).ordinal
        val order = this.order
        val orderActions = this.orderActions
        val compositeDisposable = disposables
        when (ordinal) {
            0 -> close()
            // A payload of true switches to extended details and false switches to short ones; a
            // null payload throws on the Boolean cast.
            1 -> sendCommand(
                if (payload as Boolean) OrderDetailsCommand.SHOW_EXTENDED_DETAILS else OrderDetailsCommand.SHOW_SHORT_DETAILS,
                order
            )
            2 -> {
                val contact = order.contact()
                // The call goes ahead only when the contact's a flag is set, and contact.d is
                // passed to labelSource as the number.
                if (contact.a) {
                    labelSource.call(contact.d as String?)
                }
            }
            3 -> {
                val contact = order.contact()
                // If c is set, navigation wins and returns before the SMS path is tried; if
                // neither c nor b is set, nothing happens.
                if (contact.c) {
                    val screenContext = bookingRxSource
                    compositeDisposable.add(
                        screenContext.navigate(this, OrderRoute(screenContext, order, 1), ScreenRoute(screenContext, 6)).subscribe()
                    )
                    return
                }
                if (contact.b) {
                    val launcher = labelSource.contactLauncher
                    val number = contact.d as String
                    val intent = Intent("android.intent.action.VIEW")
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the intent start from
                    // a context that may not be an activity.
                    intent.flags = 268435456
                    // Uri.fromParts builds an sms: URI with the number as its scheme-specific
                    // part, so the VIEW intent opens messaging addressed to that number.
                    intent.data = Uri.fromParts("sms", number, null)
                    oc_2.e(launcher.context, intent, R.string.Toast_SmsFailed)
                    return
                }
            }
            4 -> {
                // Each task in these branches is wrapped and subscribed at once, and its
                // disposable joins disposables so it is released with the screen.
                val task = BoundAction(20, orderActions, order)
                compositeDisposable.add(app.payment3.q_2.b(v60.g_2(task, 0)).subscribe())
            }
            6 -> {
                val task = OrderActionTask(orderActions, 0)
                compositeDisposable.add(app.payment3.q_2.b(v60.f_2(task, 2)).subscribe())
            }
            7 -> {
                // The payload may be null and is passed to the task unchanged.
                val selection = payload as OrderSelection?
                val task = BoundAction(21, orderActions, selection)
                compositeDisposable.add(app.payment3.q_2.b(v60.g_2(task, 0)).subscribe())
            }
            8 -> {
                val text = payload as String?
                val task = BoundAction(22, orderActions, text)
                compositeDisposable.add(app.payment3.q_2.b(v60.g_2(task, 0)).subscribe())
            }
            9 -> {
                val amount = payload as Money?
                val task = BoundAction(23, orderActions, amount)
                compositeDisposable.add(app.payment3.q_2.b(v60.g_2(task, 0)).subscribe())
            }
            else -> {}
        }
    }

    // The page controller joined under OrderDetailsView tells its clicks as CustomerContactActions;
    // each of the four this page takes goes on as the OrderDetailsAction that onEvent reads.
    override fun createView(): ScreenView = object : OrderDetailPresenter(screenContext, component) {
        override fun bindEvents(): reactive.Single<*> = (super.bindEvents() as m60.m).map(object : p60.h_2<Any, Any> {
            override fun apply(event: Any): Any {
                // as? yields null for any other kind of event, so when(null) falls to else and
                // that event passes through unchanged.
                val typed = event as? app.bus.TypedEvent
                val payload = typed?.payload
                // Only these four contact actions are turned into OrderDetailsActions; every other
                // type keeps its original event.
                return when (typed?.type) {
                    CustomerContactAction.EXIT -> OrderDetailsAction(OrderDetailsActionType.CLOSE, payload)
                    CustomerContactAction.SWITCH_DETAILS -> OrderDetailsAction(OrderDetailsActionType.SHOW_DETAILS, payload)
                    CustomerContactAction.CALL_CUSTOMER -> OrderDetailsAction(OrderDetailsActionType.CALL, payload)
                    CustomerContactAction.MESSAGE_CUSTOMER -> OrderDetailsAction(OrderDetailsActionType.MESSAGE, payload)
                    else -> event
                }
            }
        })
    }
}
