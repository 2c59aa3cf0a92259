/*
 * Drives the driver's payment screen for one order: it reads the order's settings, cost info and
 * state, works out the totals, extras, payment-method hint and controls the page should show, and
 * pushes each one as a UiAction state. The constructor sets up the initial state. Unless the
 * screen is read-only, it also subscribes to payment-method, order and interactor streams, resumes
 * a payment notification cached for the same order, and may confirm the tariff cost on its own.
 * paymentStep holds the UI stage: updateStep moves it on from the order state, and renderStep
 * pushes the controls for that stage. Page actions arrive in onEvent as ConfirmEvents, and their
 * PaymentFlowAction ordinal selects confirmation, cost input, payment notification, failure
 * handling or closing, with each subscription added to disposables.
 */
package app.order3

import app.bus.TypedEvent as TypedViewAction
import analytics.AnalyticsScreen
import android.widget.Toast
import app.dispatch6.AcsRequest
import app.dispatch6.KeyMatcher
import app.dispatch6.MultiCallback
import app.inject.CleanupTask
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import app.model.Destination
import app.model.Currency as FareRule
import app.model.Money
import confirm.ConfirmTarget
import app.di.AppComponent
import di.PaymentApi
import diagnostics.Logs
import driverview.DriverPaymentLayout
import payment.DriverPaymentView
import driverview.DriverPaymentController as ViewSupplier
import app.ui.actions.ConfirmEvent
import app.ui.actions.PaymentFailure
import app.ui.actions.PaymentFlowAction
import app.driver.factory.ComponentFactory
import app.camera3.StringFormatter
import holders.HeaderList
import holders.Holder
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import json.JsonException
import json.JsonObject
import app.chat.MessageSentLogger
import methods.PaymentMethodsSource
import model.ConfirmTotalRequest
import model.FailureReason
import model.NotifyPaymentRequest
import model.OrderData
import app.api.CostInfo as OrderInfo
import app.api.OrderStatus as OrderState
import model.Payment
import model.PaymentConfirmationMode
import model.PaymentOption
import model.PaymentStatus
import model.PaymentType
import model.TariffMode
import app.driver.online.CollectionMapper
import app.driver.online.OfferSource
import ordercache.OrderCache
import app.orders.Order
import paymentview.ExtraCostState
import paymentview.OrderDetailsState
import paymentview.PaymentMethodView
import paymentview.PaymentStatusState
import paymentview.TotalLabel
import paymentview.UiAction
import app.booking.BookingStatuses
import pricing.CostCalculator
import app.booking.WeightedAmount
import app.expiry.ExpiryDate
import window.ResultMapper
import app.launcher.ScreenLauncher as ScreenRouter
import scheduling.ScheduledConfirmation
import app.driver.flow.ErrorLogHandler
import ui.ScreenView
import paymentsteps.ScreenResultHandler as CostInputCallback
import screens.CostInputFactory
import screens.ExtraCancelFactory
import app.factory.ScreenContext
import paymentsteps.ScreenResultHandler as ScreenResultCallback
import app.money.MoneyMath
import app.money.StringTrimmer
import app.flow2.WizardFunctions

/**
 * Takes the injected component, the order being paid and a read-only flag. With isReadOnly the
 * screen opens on the info step, none of the streams are subscribed and nothing is confirmed
 * automatically.
 */
class DriverPaymentPresenter(
    arguments: AppComponent,
    @JvmField
    val orderSession: Order,
    isReadOnly: Boolean
) : AbstractOrderScreen(arguments) {

    /**
     * Assigned in initState from component.offerSource(). The non-read-only constructor branch,
     * confirmTotal and failure reporting all read it, so it must be set before any of them run.
     */
    lateinit var paymentInteractor: OfferSource
    /**
     * Wraps the order cache, whose paymentRequest entry holds a payment notification together with
     * its order id. notifyPaid writes that entry and the constructor reads it, so both work from
     * the same shared entry.
     */
    lateinit var orderRepository: HeaderList
    /**
     * Its router opens the cost input, payment failure and extra-cancel screens for a result.
     */
    lateinit var paymentProvider: ScreenContext

    /**
     * The currency used for the base cost in order details and passed to the cost input screen.
     * updateCurrency sets it to null when the tariff is disabled and the cost can't be confirmed;
     * otherwise it takes the cost's currency, or the session config currency when there is no
     * cost.
     */
    @JvmField
    var fareRule: FareRule? = null

    /**
     * Defines which cost is being entered: total cost or extra.
     */
    @JvmField
    var confirmTarget: ConfirmTarget? = null
    @JvmField
    var hasPendingRequest: Boolean = false
    /**
     * Set by page action 0. Together with the info step, it decides the back-button flag in the
     * order details state.
     */
    var showExtendedDetails: Boolean = false

    /**
     * It tracks which UI state driver should interact with.
     */
    var paymentStep: Int = UI_STEP_INITIAL

    /**
     * Cost info copied from the order details. Many methods dereference it with !!, so they rely
     * on the constructor or onStart having filled it; onStart builds it when the order has none.
     */
    @JvmField
    var orderInfo: OrderInfo? = null

    // Whether the driver sets the total cost himself
    val isCostConfirmable: Boolean

    /**
     * updateCost, updateExtraCost and updateOrderDetails run before the step is settled, so the
     * first details render uses the initial step. In read-only mode the details are built again
     * after the step becomes INFO, so the info-only fields appear.
     */
    init {
        // The states this screen sends its page go as ConfirmEvents, as the page's own actions do.
        screenHandler = java.util.function.BiFunction<Any?, Any?, Any?> { type, value -> ConfirmEvent(type as Enum<*>, value) }
        // Read first because updateCost and the other update calls below use orderInfo.
        orderInfo = orderSession.details().info
        analyticsScreen = AnalyticsScreen(26)
        val orderStatus = orderSession.details().settings
        // True only when the settings allow a driver total, tariffMode is DISABLED and the screen
        // isn't read-only. For example, allowDriverTotal true with a DISABLED tariff on an
        // editable screen gives true; any other tariff mode gives false.
        this.isCostConfirmable =
            orderStatus.allowDriverTotal && orderStatus.tariffMode == TariffMode.DISABLED && !isReadOnly

        updateCost()
        updateExtraCost()
        updateOrderDetails()

        val orderExtraDetails = orderSession.orderDetails().extraDetailsJson
        val extraTotal: String?
        if (!StringTrimmer.isEmpty(orderExtraDetails)) {
            // The extra-details JSON may keep its fields inside an "orderExtraDetails" object or
            // at the top level, and finalTotal is read from whichever one is present. Malformed
            // JSON is logged and treated as having no total.
            extraTotal = try {
                val orderJson = JsonObject(orderExtraDetails)
                val jsonExtraDetails =
                    if (orderJson.values.containsKey("orderExtraDetails")) orderJson.getObject("orderExtraDetails") else orderJson
                jsonExtraDetails.getString("finalTotal")
            } catch (exception: JsonException) {
                Logs.logger.logError("Deliver JSONException. orderExtraDetails = $orderExtraDetails", exception)
                null
            }
        } else {
            extraTotal = null
        }

        // The delivery total is pushed only when one was found and is non-empty.
        if (StringTrimmer.isNotEmpty(extraTotal)) {
            setState(UiAction.SET_DELIVERY_TOTAL_COST, extraTotal)
        }
        // Read-only screens jump straight to the info step; editable ones first hide the
        // informational state.
        if (isReadOnly) {
            paymentStep = UI_STEP_INFO
        } else {
            setState(UiAction.SHOW_INFORMATIONAL_STATE, false)
        }
        updateStep()
        if (isReadOnly) {
            updateOrderDetails()
        } else {
            val onError = r60.f_2.f

            // Four streams are subscribed, each with its own DriverPaymentCallback selector and
            // the same error handler: payment methods, this order's entries in the order list
            // (matched on its id), the order's own changes, and the interactor's updates.
            val paymentMethods = ((session.paymentMethods as Holder).value as PaymentMethodsSource).observe()
            val methodsObserver = u60.i_2(DriverPaymentCallback(this, 1), onError)
            paymentMethods.d(methodsObserver)

            val interactor = paymentInteractor
            val orderApi = interactor.api
            val orderId = orderSession.details().id
            val orders = orderApi.orders
            val matcher = KeyMatcher(orderId, 5)
            val orderUpdates = app.payment3.q_2.e(z60.c_2(orders, matcher, 5))
            val mapper = CollectionMapper(8)
            val mappedUpdates = app.payment3.q_2.e(z60.d0_2(orderUpdates, mapper, 3))
            val updatesObserver = u60.i_2(DriverPaymentCallback(this, 2), onError)
            mappedUpdates.d(updatesObserver)

            val orderChanges = interactor.observeOrder(orderSession)
            val mappedChanges = app.payment3.q_2.e(z60.c_2(orderChanges, DriverPaymentCallback(this, 3), 5))
            val changesObserver = u60.i_2(DriverPaymentCallback(this, 4), onError)
            mappedChanges.d(changesObserver)

            val interactorUpdates = interactor.observeUpdates()
            val mappedInteractorUpdates =
                app.payment3.q_2.e(z60.c_2(interactorUpdates, DriverPaymentCallback(this, 5), 5))
            val interactorObserver = u60.i_2(DriverPaymentCallback(this, 6), onError)
            mappedInteractorUpdates.d(interactorObserver)

            val composite = disposables
            // All four observers go into disposables together with the other subscriptions this
            // screen makes.
            composite.d(methodsObserver, updatesObserver, changesObserver, interactorObserver)

            // Resume a payment notification that is still pending for this order
            val currentOrderId = orderSession.details().id
            // A cached notification is reused only when it was stored for this same order id. It
            // gets the same DriverPaymentAction(this, 0) that notifyPaid attaches, so a
            // notification started earlier still drives progress on this screen.
            val pending = (orderRepository.cache as OrderCache).paymentRequest
            var pendingRequest: m60.a_2? = null
            if (Objects.equals(pending.orderId as Destination?, currentOrderId)) {
                val request = pending.request as m60.a_2?
                if (request != null) {
                    pendingRequest = request
                }
            }
            if (pendingRequest != null) {
                showProgress(true)
                val reset = DriverPaymentAction(this, 0)
                disposables.d(app.payment3.q_2.b(a70.o_2(3, pendingRequest, reset)).j())
            }

            // The tariff cost is confirmed without driver input when he can't set the total
            if (orderSession.state() == OrderState.REVIEW_SUMMARY &&
                !orderSession.details().settings.allowDriverTotal &&
                orderSession.details().settings.tariffMode != TariffMode.DISABLED
            ) {
                // confirmTotal is called during construction, so its progress state and possible
                // toast happen here. Its result is paired with a ScheduledConfirmation on the
                // given scheduler and the subscription is kept in disposables.
                val confirmation = confirmTotal()
                val scheduler = l70.e_2.b
                val scheduled = ScheduledConfirmation(scheduler, confirmation)
                composite.d(app.payment3.q_2.b(a70.o_2(7, confirmation, scheduled)).j())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A call after the screen has finished is only reported; the refresh below still runs.
        if (isFinished) {
            log.reportError(IllegalStateException("Warning: onStart call for finished controller"))
        }

        orderInfo = orderSession.details().info
        // When the order has no cost info, it is built from the settings, tariff and current
        // fareRule and written back into the order data, so later details().info reads see it.
        if (orderInfo == null) {
            val info = orderSession.createOrderInfo(
                orderSession.details().settings, (orderSession.data as OrderData).tariff, fareRule
            )
            orderInfo = info
            (orderSession.data as OrderData).details.info = info
        }

        // refresh runs before updateCurrency, so this refresh builds the order details with the
        // fareRule that was in place before the currency update.
        refresh()
        updateCurrency()
    }

    override fun isRegistrable(): Boolean {
        return false
    }

    /**
     * Fills session, preferences, the interactor, the cache wrapper and the screen context from
     * the component. paymentInteractor, orderRepository and paymentProvider are all read by other
     * methods and the constructor.
     */
    override fun initState(component: di.ScreenComponent) {
        session = component.session()
        preferences = component.preferences()
        paymentInteractor = component.offerSource()
        orderRepository = HeaderList(component.orderCache.get() as OrderCache)
        val provider = component.screens.screenContext()
        ld_2.a(provider)
        paymentProvider = provider
    }

    /**
     * Builds the confirm-total request and returns it without subscribing; the constructor and
     * action 3 subscribe to it. With the tariff disabled and no fixed price, the driver-entered
     * cost is sent and must be positive. In every other case, only the extra amount is sent as the
     * cost, and it may be null.
     */
    fun confirmTotal(): m60.a_2 {
        markInProgress(true, "confirmTotal")
        val orderStatus = orderSession.details().settings
        var totalCost: Money? = null
        if (orderStatus.tariffMode == TariffMode.DISABLED && orderStatus.fixedPrice == null) {
            val cost: Money? = orderInfo!!.cost
            if (cost != null) {
                totalCost = cost
            }
            // A zero amount counts as missing too. For example, a cost of 0 produces the toast and
            // a result built from a RuntimeException, and no request is sent.
            if (totalCost == null || totalCost.amount <= 0L) {
                log.warn("Driver can't confirm 'null' cost if tariff not available")
                val paymentView = view() as DriverPaymentView?
                if (paymentView != null) {
                    val text = localization.strings().tariffUnavailableText()
                    // The toast needs a context, so the view is cast to DriverPaymentActivity.
                    val activity = paymentView as DriverPaymentActivity
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                }
                return app.payment3.q_2.b(
                    v60.f_2(RuntimeException("Driver can't confirm 'null' cost if tariff not available"), 1)
                )
            }
        } else {
            val extra: Money? = orderInfo!!.extra
            if (extra != null) {
                totalCost = extra
            }
        }

        // Progress is shown only once the request is actually going to be sent.
        showProgress(true)

        val orderApi = paymentInteractor.api
        val orderId = orderSession.details().id
        val repository = orderApi.payments
        val request = ConfirmTotalRequest()
        request.orderId = orderId
        request.cost = totalCost
        val singleResult = repository.client.service.confirmTotal(request)

        // DriverPaymentAction(this, 1) is attached to the request's result before it is handed
        // back to the caller.
        return app.payment3.q_2.b(a70.o_2(3, singleResult, DriverPaymentAction(this, 1)))
    }

    /**
     * Reporting an issue is allowed when the state is in REPORTABLE and either the first payment
     * option isn't corporate, wallet, card or Apple Pay, or the order is in PAYMENT and the
     * current payment's status has ordinal 2. It is never allowed on the info step. For example, a
     * WALLET order in a reportable state gets false unless that payment condition holds.
     */
    fun updateReportIssue() {
        val state = orderSession.state()
        val isOrderReviewAvailable = BookingStatuses.REPORTABLE.contains(state)
        val trip = orderSession.orderDetails()
        val paymentType: PaymentType
        if (trip != null && orderSession.orderDetails().paymentOptions != null &&
            !orderSession.orderDetails().paymentOptions.isEmpty()
        ) {
            paymentType = (orderSession.orderDetails().paymentOptions[0] as PaymentOption).type
        } else {
            // With no trip details or no payment options, the type is treated as CASH, which
            // permits reporting.
            paymentType = PaymentType.CASH
        }
        val isPaymentCompleted = orderSession.state() == OrderState.PAYMENT &&
                orderSession.currentPayment()?.let { it.status.ordinal == 2 } == true
        val isPaymentTypeAllowed = paymentType != PaymentType.CORPORATE_ACCOUNT &&
                paymentType != PaymentType.WALLET &&
                paymentType != PaymentType.CREDIT_CARD &&
                paymentType != PaymentType.APPLE_PAY
        val isIssueReportAllowed =
            isOrderReviewAvailable && (isPaymentTypeAllowed || isPaymentCompleted)
        val allowReport = isIssueReportAllowed && paymentStep != UI_STEP_INFO
        setState(UiAction.ALLOW_REPORT_ISSUE, allowReport)
    }

    /**
     * In review summary it shows the computed total. In PAYMENT it shows that total minus the
     * amount already paid: a total of 500 with 200 paid shows 300. In any other state it shows the
     * stored total.
     */
    fun costForDisplay(): Money? {
        if (orderInfo == null) return null

        val orderState = orderSession.state()
        if (orderState == OrderState.REVIEW_SUMMARY) {
            return totalCost()
        }
        if (orderState == OrderState.PAYMENT) {
            return MoneyMath.subtract(totalCost(), orderSession.paidAmount())
        }
        return orderInfo!!.total
    }

    /**
     * In review summary the total is worked out as cost plus extra plus additional cost, minus the
     * coupon discount, then rounded as for CASH. For example, 400 + 50 + 0 with a 45 coupon gives
     * 405 before rounding. Other states return the stored total; both paths need orderInfo to be
     * set.
     */
    fun totalCost(): Money? {
        if (orderSession.state() == OrderState.REVIEW_SUMMARY) {
            val info = orderInfo!!
            val totalTrip = MoneyMath.sum(
                MoneyMath.sum(info.cost, info.extra),
                orderInfo!!.additionalCost
            )
            // When the sum comes back null, it is returned as it is, with no coupon or rounding
            // applied.
            return if (totalTrip != null) {
                val totalWithCoupon = MoneyMath.subtract(
                    totalTrip,
                    CostCalculator.couponDiscount(totalTrip, (orderSession.data as OrderData).coupon)
                )
                CostCalculator.applyRounding(
                    orderSession.details().settings,
                    totalWithCoupon,
                    PaymentType.CASH
                )
            } else totalTrip
        }

        return orderInfo!!.total
    }

    /**
     * Pushes the controls for the current stage. StringFormatter.ordinalOf turns paymentStep into
     * the branch index, and an index outside 0 to 3 pushes nothing.
     */
    fun renderStep() {
        when (StringFormatter.ordinalOf(paymentStep)) {
            0 -> {
                updateReportIssue()
                setState(UiAction.ALLOW_CONFIRM, false)
                setState(UiAction.SET_PAYMENT_METHODS, null)
                return
            }

            1 -> {
                setState(UiAction.SET_TITLE, TotalLabel.PAID)
                setState(UiAction.SHOW_INFORMATIONAL_STATE, true)
                return
            }

            // Receipt stage: confirm is disabled and the settings' payment methods are listed. The
            // total is shown when canShowTotal(true) holds or the cost is confirmable.
            2 -> {
                updateReportIssue()
                setState(UiAction.SET_TITLE, TotalLabel.RECEIPT)
                setState(UiAction.ALLOW_CONFIRM, false)
                val orderStatus = orderSession.details().settings
                setState(UiAction.SET_PAYMENT_METHODS, orderStatus?.paymentMethods)
                setState(UiAction.SET_PAYMENT_TYPE_INFO, null)
                setState(UiAction.SHOW_TOTAL_AND_DETAILS, canShowTotal(true) || isCostConfirmable)
                return
            }

            3 -> {
                updateReportIssue()
                setState(UiAction.ALLOW_CONFIRM, true)
                val availablePayments: Set<PaymentType>
                val tripDetails = orderSession.orderDetails().paymentMethods
                if (tripDetails != null) {
                    val orderStatus = orderSession.details().settings
                    // Only methods that both the settings and the trip offer are kept. For
                    // example, settings {CASH, CREDIT_CARD} with trip {CREDIT_CARD} leaves
                    // {CREDIT_CARD}, which gives CARD_PAYMENT.
                    val payments = HashSet(orderStatus.paymentMethods)
                    payments.retainAll(tripDetails)
                    availablePayments = payments
                } else {
                    // Trip details without payment methods are reported and treated as an empty
                    // set, which ends in MANUAL_PAYMENT.
                    log.reportError(IllegalArgumentException("Order details don't have payment methods."))
                    availablePayments = Collections.emptySet()
                }

                // The checks run in priority order: third-party or corporate, then card, terminal,
                // wallet and Apple Pay, with manual as the fallback.
                val presentablePayment: PaymentMethodView =
                    if (availablePayments.contains(PaymentType.THIRD_PARTY) ||
                        availablePayments.contains(PaymentType.CORPORATE_ACCOUNT)
                    )
                        PaymentMethodView.COMPANY_PAYMENT
                    else if (availablePayments.contains(PaymentType.CREDIT_CARD)) {
                        PaymentMethodView.CARD_PAYMENT
                    } else if (availablePayments.contains(PaymentType.TERMINAL))
                        PaymentMethodView.TERMINAL_PAYMENT
                    else if (availablePayments.contains(PaymentType.WALLET))
                        PaymentMethodView.WALLET_PAYMENT
                    else if (availablePayments.contains(PaymentType.APPLE_PAY))
                        PaymentMethodView.APPLE_PAY
                    else
                        PaymentMethodView.MANUAL_PAYMENT
                setState(UiAction.SET_PAYMENT_TYPE_INFO, presentablePayment)

                // A driver who sets the total sees SET_TOTAL; otherwise the title offers
                // CHANGE_COST.
                if (isCostConfirmable) {
                    setState(UiAction.SET_TITLE, TotalLabel.SET_TOTAL)
                } else {
                    setState(UiAction.SET_TITLE, TotalLabel.CHANGE_COST)
                }

                // Unlike the receipt stage, canShowTotal is called with false here, so cash or
                // terminal methods alone don't reveal the total.
                val allowTotalCost = canShowTotal(false) || isCostConfirmable
                setState(UiAction.SHOW_TOTAL_AND_DETAILS, allowTotalCost)
                return
            }
        }
    }

    /**
     * Works only in PAYMENT; in any other state the click is just logged. The amount sent is the
     * stored total minus what has been paid. A notification already cached for this order is
     * reused instead of sending a second one.
     */
    fun notifyPaid(paymentType: PaymentType) {
        if (orderSession.state() == OrderState.PAYMENT) {
            val serviceCost = MoneyMath.subtract(orderInfo!!.total, orderSession.paidAmount())
            val orderId = orderSession.details().id
            val pending = (orderRepository.cache as OrderCache).paymentRequest
            var single: m60.a_2? = null
            if (Objects.equals(pending.orderId as Destination?, orderId)) {
                single = pending.request as m60.a_2?
            }
            // A new request is stored in the cache with this order's id and its own subscription,
            // so the constructor can pick it up again for the same order. The previous
            // subscription is passed to i0_2.b before the entry is replaced, and
            // CleanupTask(pending, 8) is attached to the new request.
            if (single == null) {
                val request = NotifyPaymentRequest()
                request.orderId = orderId
                request.paymentType = paymentType
                request.cost = serviceCost
                val sent = (pending.api as PaymentApi).service.notifyPayment(request)
                i0_2.b(pending.subscription as q60.a_2?)
                pending.orderId = orderId
                val cleanup = CleanupTask(pending, 8)
                val withCleanup = app.payment3.q_2.b(a70.o_2(3, sent, cleanup))
                val cached = app.payment3.q_2.b(v60.b_2(withCleanup))
                pending.request = cached
                pending.subscription = cached.j() as q60.a_2
                single = pending.request as m60.a_2
            }
            // The screen's own subscription shows progress and routes the result to
            // DriverPaymentAction(this, 0).
            showProgress(true)

            disposables.d(
                app.payment3.q_2.b(a70.o_2(3, single, DriverPaymentAction(this, 0))).j()
            )
            return
        }
        log.info("Paid with $paymentType clicked before price confirmation. Order status = " + orderSession.state())
    }

    fun showProgress(show: Boolean) {
        setState(UiAction.SHOW_PROGRESS, show)
    }

    /**
     * Returns true unless the confirmation mode is AT_MANUAL_PAYMENT. In that mode, allowManual
     * makes CASH or TERMINAL in the settings enough. Otherwise, when card payment is offered, it
     * is true only if some payment was REJECTED. For example, payments [PAID, REJECTED] give true,
     * while no payments give false.
     */
    fun canShowTotal(allowManual: Boolean): Boolean {
        if (orderSession.details().settings.confirmationMode != PaymentConfirmationMode.AT_MANUAL_PAYMENT) {
            return true
        }
        if (allowManual) {
            val paymentMethods = orderSession.details().settings?.paymentMethods
            if (StringTrimmer.containsItem(paymentMethods, PaymentType.CASH) ||
                StringTrimmer.containsItem(paymentMethods, PaymentType.TERMINAL)
            ) {
                return true
            }
        }
        if (StringTrimmer.containsItem(orderSession.details().settings?.paymentMethods, PaymentType.CREDIT_CARD)) {
            var payments: List<*>? = orderSession.details().paymentInfo.payments
            // Null payments are treated as an empty list, which gives false.
            if (payments == null) payments = Collections.emptyList<Any>()
            if (!payments!!.isEmpty()) {
                for (payment in payments) {
                    if ((payment as Payment).status == PaymentStatus.REJECTED) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Opens the cost input screen with the target, the starting amount and fareRule. The mapped
     * result is delivered to DriverPaymentCallback(this, 8).
     */
    fun requestCostInput(target: ConfirmTarget, amount: Money?) {
        val provider = paymentProvider
        val singleResult = (provider.router as ScreenRouter).openForResult(
            this,
            CostInputFactory(0, amount, provider, target, fareRule),
            CostInputCallback(provider, 29)
        )
        val onComplete = ResultMapper(16)
        disposables.d(
            app.payment3.q_2.d(x60.p_2(singleResult, onComplete, 0))
                .o(DriverPaymentCallback(this, 8), r60.f_2.f, r60.f_2.c)
        )
    }

    /**
     * Reports the bad amount as a warning and asks the page to show the wrong-total dialog;
     * showWrongTotal is another name for it.
     */
    fun onWrongCost(amount: Long) {
        val e: Throwable = java.lang.Exception("Wrong cost with extra value: " + amount)
        log.reportWarning(e)
        sendEvent(UiAction.SHOW_WRONG_TOTAL_DIALOG)
    }

    /**
     * The total can be changed only in review summary, when the cost is confirmable and there is
     * no fixed price. In that case a zero cost is shown as null, so the driver gets an empty value
     * instead of 0.
     */
    fun updateCost() {
        val orderStatus = orderSession.details().settings
        val orderState = orderSession.state()
        val allowCostChange =
            orderState == OrderState.REVIEW_SUMMARY && this.isCostConfirmable && orderStatus.fixedPrice == null
        var totalCost = costForDisplay()
        if (allowCostChange && (totalCost != null && totalCost.amount.toLong() == 0L)) {
            totalCost = null
        }
        val clientShouldPay = orderState == OrderState.PAYMENT
        setState(UiAction.SHOW_CLIENT_SHOULD_PAY, clientShouldPay)
        setState(UiAction.SET_COST_FOR_DISPLAY, totalCost)
        setState(UiAction.ALLOW_CHANGE_TOTAL_COST, allowCostChange)
    }

    fun updateCurrency() {
        // With the tariff disabled and no confirmable cost, there is no currency to apply.
        if (orderSession.details().settings.tariffMode == TariffMode.DISABLED && !isCostConfirmable) {
            fareRule = null
        } else {
            val serviceCost: Money? = orderInfo!!.cost
            fareRule = if (serviceCost != null) serviceCost.currency else session.config().currency
        }
    }

    /**
     * Extra cost can be set only in review summary, when the driver is allowed a total, and only
     * if the tariff is on or a fixed price exists. For example, a disabled tariff without a fixed
     * price always gives false.
     */
    fun updateExtraCostAvailability() {
        var allowExtraCost = false
        if (orderSession.state() == OrderState.REVIEW_SUMMARY) {
            val orderStatus = orderSession.details().settings
            allowExtraCost =
                !(orderStatus.tariffMode == TariffMode.DISABLED && orderStatus.fixedPrice == null) && orderStatus.allowDriverTotal
        }
        setState(UiAction.ALLOW_SET_EXTRA_COST, allowExtraCost)
    }

    /**
     * Missing orderInfo, info without an extra, and an extra amount each produce a different
     * ExtraCostState code; only the last one carries the amount.
     */
    fun updateExtraCost() {
        val extraTotal: ExtraCostState
        val info = orderInfo

        if (info == null) {
            extraTotal = ExtraCostState(1, null)
        } else {
            val extra: Money? = info.extra
            extraTotal = if (extra == null)
                ExtraCostState(2, null)
            else
                ExtraCostState(3, extra)
        }
        setState(UiAction.SET_EXTRA_COST, extraTotal)
    }

    /**
     * Builds the full order details state whenever the order has settings. The discount is pushed
     * separately, outside the info step.
     */
    fun updateOrderDetails() {
        val orderSession: Order? = this.orderSession
        if (orderSession == null) {
            return
        }
        if (orderSession.details().settings != null) {
            val orderStatus = orderSession.details().settings
            val step = paymentStep
            val isReadOnly = step == UI_STEP_INFO
            val showBackButton = showExtendedDetails || isReadOnly

            val car = AcsRequest(
                orderStatus.title,
                orderStatus.subtitle,
                orderStatus.description,
                11
            )

            // On the info step the base cost takes the final cost's currency and is null when
            // there is no final cost; on other steps it uses fareRule.
            val displayDistance = if (step == UI_STEP_INFO)
                orderSession.finalCost()?.let { Money(orderStatus.baseCost, it.currency) }
            else
                Money(orderStatus.baseCost, fareRule)
            val estimatedDistance = orderInfo?.distance
            val displayDuration = orderInfo?.duration

            // A bonus is shown only when it is above zero, weighted by the trip's bonus rate,
            // which defaults to 0.0.
            val travelBonus = orderInfo?.bonus?.takeIf { it.amount > 0L }?.let { bonus ->
                WeightedAmount(bonus, orderSession.orderDetails()?.bonusRate ?: 0.0)
            }

            val tips = CostCalculator.hasTips(orderStatus)
            val paidAmount = ArrayList<ExpiryDate>()
            // Only PAID payments are listed, and the total is shown only when at least one exists.
            for (payment in orderSession.payments() as ArrayList<Payment>) {
                if (payment.status == PaymentStatus.PAID) {
                    paidAmount.add(ExpiryDate(payment.type, payment.amount))
                }
            }
            val displayTotal =
                if (!paidAmount.isEmpty()) totalCost() else null

            val info = orderInfo
            val discount = info?.discount
            val paymentMethod = info?.additionalCost
            // The display cost and the proposals appear only on the info step.
            val comment = if (isReadOnly) resolveDisplayCost(
                orderSession,
                info
            ) else null
            val proposals = if (paymentStep == UI_STEP_INFO) orderInfo?.proposals else null

            val orderDetails = OrderDetailsState(
                showBackButton,
                car,
                displayDistance,
                estimatedDistance,
                displayDuration,
                travelBonus,
                orderSession.details().fareDetails,
                orderInfo?.extra,
                tips,
                displayTotal,
                discount,
                orderSession.paymentSummary(),
                paidAmount,
                paymentMethod,
                comment,
                proposals
            )
            setState(UiAction.SET_ORDER_DETAILS, orderDetails)
        }

        // Outside the info step the discount is sent on its own; on the info step it is cleared.
        if (paymentStep != UI_STEP_INFO) {
            setState(UiAction.SET_DISCOUNT, resolveDisplayCost(orderSession, orderInfo))
        } else {
            setState(UiAction.SET_DISCOUNT, null)
        }
    }

    /**
     * Pushes the current payment and order state to the page. A finished paid order gets nothing.
     */
    fun updatePaymentStatus() {
        val orderState = orderSession.state()

        if (orderState == OrderState.FINISHED_PAID) {
            // no updates should be rendered for finished order
            return
        }

        val orderCost = totalCost()
        val orderCostWithBonus = orderSession.paidAmount()

        // In PAYMENT, nothing is pushed when the total equals the paid amount: either the same
        // object, or the same currency instance and an equal amount. For example, a total of 500
        // with 500 paid is skipped, while 300 paid is pushed.
        if ((orderCost != null || orderCostWithBonus != null) && orderState == OrderState.PAYMENT) {
            if (orderCost === orderCostWithBonus || orderCost != null && orderCostWithBonus != null &&
                orderCost.currency === orderCostWithBonus.currency && orderCost.amount.equals(orderCostWithBonus.amount)
            ) {
                return
            }
        }

        val paymentStatus =
            PaymentStatusState(orderSession.currentPayment(), orderSession.state())
        setState(UiAction.SET_PAYMENT_STATUS, paymentStatus)
    }

    /**
     * Moves paymentStep on from the order state, then always renders. Branch 0 goes to
     * SET_TOTAL_COST in review summary when the driver may set or confirm the total, or to
     * NOTIFY_PAYMENT in PAYMENT. Branch 3 goes to NOTIFY_PAYMENT once the order reaches PAYMENT.
     */
    fun updateStep() {
        when (StringFormatter.ordinalOf(paymentStep)) {
            0 -> {
                if (orderSession.state() == OrderState.REVIEW_SUMMARY &&
                    (isCostConfirmable || orderSession.details().settings.allowDriverTotal)
                ) {
                    paymentStep = UI_STEP_SET_TOTAL_COST
                } else if (orderSession.state() == OrderState.PAYMENT) {
                    paymentStep = UI_STEP_NOTIFY_PAYMENT
                }
                renderStep()
                return
            }

            1, 2 -> {
                renderStep()
                return
            }

            3 -> {
                if (orderSession.state() == OrderState.PAYMENT) {
                    paymentStep = UI_STEP_NOTIFY_PAYMENT
                }
                renderStep()
                return
            }
        }
    }

    /**
     * Re-pushes costs, payment status, details and controls in that order. It doesn't call
     * updateStep, so the stage itself stays the same.
     */
    fun refresh() {
        updateCost()
        updateExtraCost()
        updatePaymentStatus()
        updateOrderDetails()
        renderStep()
    }

    /**
     * Every action is expected to be a ConfirmEvent whose type is a PaymentFlowAction, and the
     * ordinal picks the branch. Any other ordinal is ignored.
     */
    override fun onEvent(action: app.bus.Event) {
        val errorHandler = r60.f_2.c
        val onComplete = r60.f_2.f
        val event: TypedViewAction = action as ConfirmEvent
        val payload = event.payload
        val ordinal = (event.type as PaymentFlowAction).ordinal
        val cash = PaymentType.CASH
        val manual = PaymentType.TERMINAL
        val composite = disposables
        when (ordinal) {
            // Toggles extended details and rebuilds the order details so the back-button flag
            // follows.
            0 -> {
                val show = payload as Boolean
                showExtendedDetails = show
                setState(UiAction.SHOW_EXTENDED_DETAILS, show)
                updateOrderDetails()
            }

            // The total input starts from the cost currently displayed, and the extra input from
            // the stored extra.
            1 -> {
                confirmTarget = ConfirmTarget.TOTAL
                requestCostInput(confirmTarget!!, costForDisplay())
            }

            2 -> {
                confirmTarget = ConfirmTarget.EXTRA
                requestCostInput(confirmTarget!!, orderInfo!!.extra)
            }

            // Subscribes to the confirmation, with errors logged through ErrorLogHandler.
            3 -> {
                val confirmTotal = confirmTotal()
                val observer = u60.f_2(0, ErrorLogHandler(log, 14), MessageSentLogger(1))
                confirmTotal.k(observer)
                composite.d(observer)
            }

            4 -> sendEvent(UiAction.REQUEST_SHOW_REPORT)
            5 -> close()
            // When the order needs change given back, the page is asked about change first; action
            // 9 sends the cash notification without that prompt.
            6 -> {
                if (orderSession.details().giveChange) {
                    sendEvent(UiAction.REQUEST_GIVE_CHANGE)
                } else {
                    notifyPaid(cash)
                }
            }

            7 -> notifyPaid(manual)
            // PaymentFailure ordinal 1 means WRONG_PRICE and every other value means NO_FUNDS.
            // Without payment options the type is taken as WALLET.
            8 -> {
                val failReason =
                    if ((payload as PaymentFailure).ordinal != 1)
                        FailureReason.NO_FUNDS
                    else
                        FailureReason.WRONG_PRICE

                val paymentType = if (orderSession.orderDetails() != null &&
                    orderSession.orderDetails().paymentOptions != null &&
                    !orderSession.orderDetails().paymentOptions.isEmpty()
                )
                    (orderSession.orderDetails().paymentOptions[0] as PaymentOption).type
                else
                    PaymentType.WALLET

                // Non-cash, non-terminal failures are reported straight to the interactor. Cash
                // and terminal failures open the failure screen, and its result goes to
                // DriverPaymentFailureCallback along with the reason.
                if (paymentType != cash && paymentType != manual) {
                    val paymentConfirmation =
                        paymentInteractor.reportPaymentFailure(orderSession, failReason, null)
                    val observer = u60.f_2(0, DriverPaymentCallback(this, 9), MessageSentLogger(1))
                    paymentConfirmation.k(observer)
                    composite.d(observer)
                    return
                }
                val provider = paymentProvider
                val singleResult = (provider.router as ScreenRouter).openForResult(
                    this,
                    ComponentFactory(1, provider, failReason),
                    ScreenResultCallback(provider, 28)
                )
                val onComplete2 = ResultMapper(11)
                composite.d(
                    app.payment3.q_2.d(x60.p_2(singleResult, onComplete2, 0))
                        .o(DriverPaymentFailureCallback(0, this, failReason), onComplete, errorHandler)
                )
            }

            9 -> notifyPaid(cash)
            // Opens the extra-cancel screen for this order. The result goes through two mappings
            // before reaching DriverPaymentCallback(this, 7).
            10 -> {
                val provider = paymentProvider
                val singleResult = (provider.router as ScreenRouter).openForResult(
                    this,
                    ExtraCancelFactory(provider, orderSession, 4),
                    ScreenResultCallback(provider, 24)
                )
                val onComplete2 = ResultMapper(10)
                val singleExtra = app.payment3.q_2.d(x60.p_2(singleResult, onComplete2, 1))
                val alwaysPresent = WizardFunctions(24)
                composite.d(
                    app.payment3.q_2.d(x60.o_2(singleExtra, alwaysPresent, 0))
                        .o(DriverPaymentCallback(this, 7), onComplete, errorHandler)
                )
            }

            else -> return
        }
    }

    /**
     * Builds the view with its titles and button texts, hides the secondary, additional, report
     * and extra buttons, and puts the left-arrow icon on the navigation button.
     */
    override fun createView(): ScreenView {
        val viewSupplier = ViewSupplier(viewContext())

        val viewBinder = viewSupplier.strings()
        val layout = viewSupplier.layout as DriverPaymentLayout
        layout.titleView.setValue(viewSupplier.localization.common().paymentTitle())
        layout.messageView.setValue(viewBinder.paymentMessage())
        layout.confirmButton.setValue(viewBinder.confirmText())
        layout.secondaryButton.setValue(viewBinder.secondaryText())
        layout.secondaryButton.setVisible(false)
        layout.additionalButton.setValue(viewBinder.additionalText())
        layout.additionalButton.setVisible(false)
        layout.navigationButton.setValue(viewSupplier.icons.get("ARROW_LEFT"))
        layout.reportButton.setVisible(false)
        layout.totalView.setValue(viewSupplier.strings().totalText())
        layout.extraButton.setVisible(false)
        layout.actionButton.setHandler(MultiCallback(10))
        return viewSupplier
    }

    // The names the payment screen's callbacks (BookingEventHandler) call these updates by.
    fun refreshAll() = refresh()

    /**
     * Calls updateCurrency, so it only changes fareRule and pushes no state.
     */
    fun updateDeliveryCost() = updateCurrency()

    fun updateCostDisplay() = updateCost()

    fun updateExtraCostPermission() = updateExtraCostAvailability()

    fun updateExtraCostState() = updateExtraCost()

    fun updateReportIssueState() = updateReportIssue()

    fun updateControls() = renderStep()

    fun showWrongTotal(amount: Long) = onWrongCost(amount)

    companion object {
        // Values of paymentStep
        private const val UI_STEP_INITIAL = 1
        private const val UI_STEP_INFO = 2
        private const val UI_STEP_NOTIFY_PAYMENT = 3
        // Only updateStep assigns SET_TOTAL_COST and NOTIFY_PAYMENT; INFO is set only for
        // read-only screens.
        private const val UI_STEP_SET_TOTAL_COST = 4

        // In review summary it returns the coupon discount on cost plus extra, or null when info
        // is missing. In other states it returns the order's stored discountAmount, or null when
        // the order has no info.
        @JvmStatic
        fun resolveDisplayCost(order: Order, info: OrderInfo?): Money? {
            if (order.state() == OrderState.REVIEW_SUMMARY) {
                if (info != null) {
                    return CostCalculator.couponDiscount(
                        MoneyMath.sum(
                            info.cost,
                            info.extra
                        ), (order.data as OrderData).coupon
                    )
                }
            } else if (order.details().info != null) {
                return order.details().info.discountAmount
            }
            return null
        }
    }
}
