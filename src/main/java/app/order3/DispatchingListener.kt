/*
 * Packs many small callbacks into one class. Each instance holds a numeric kind, fixed when it is
 * built, and two captured values. Every interface method casts those values to the types its
 * branch expects. Consumer, mapper and window-insets calls pick a branch by kind. The child-view,
 * row-binding, in-app display, event-sink and analytics methods ignore kind. The kind, the
 * captured values and the interface a caller invokes must agree, or the casts fail with
 * ClassCastException. The two offer-screen constructors fix the kind at 13 and prepare the values
 * that apply later turns into a route.
 */
package app.order3

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import accountitems.AccountItem
import accounts.AccountMappers
import properties.AppProperties
import autologging.EventBinder
import app.screen.PresenterScreen as BasePresenter
import app.binding.ItemBinder
import app.binding.BoundView
import app.cards.CardsInteractor
import cards.Card
import cells.RowBinder
import cells.RowModel
import com.google.android.gms.internal.measurement.l4_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.messaging.a0_2
import com.lanviren.taxi.design.customviews.TextField
import config.AppSettings
import crashguard.CrashGuard
import dispatch.Event
import dispatch.EventSink
import disposables.Disposable
import drivers.ClickAction
import dispatch.ServiceLifecycle
import events.NavigationEvent
import events.UiFlag
import finance.Balance
import formatting.Strings
import functions.Consumer
import functions.Mapper
import geo.Area
import inappcallbacks.DisplayCallbacks
import inappdisplay.InAppDisplay
import inapplogging.InAppLogger
import inappmessages.DisplayedMessage
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat as ViewInsets
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import jobs.AppIdTask
import layout.ChildViewListener
import app.time.Clock
import app.payment3.LocationMapper
import model.AccountReference
import model.AddedAccount
import model.DriverStats
import model.Fare
import app.orders.Order
import api.EventType
import model.OrderRequest
import model.PaymentType
import nearby.NearbyInteractor
import observers.CallbackObserver
import operators.SingleFlatMap
import operators.SingleMap
import payment.BalancePresenter
import app.chat.CardsPresenter
import payment.ErrorConsumer
import app.chat.WalletTopUpPresenter
import app.chat.PaymentOrderMapper as TopUpResultMapper
import hooks.Hooks
import model.Location
import model.LocationLabel
import model.GeoPoint
import app.model.Money
import model.Place
import protocol.Waypoint
import providers.ProviderAccounts
import quotes.PriceQuote
import reactive.Single
import requests.RequestTracker
import app.offer.VelroNiaFragment
import sdk.FeatureGate
import app.sdk.Sdk
import session.SessionState
import tasks.LocationTask
import topup.AccountValidator
import topup.TopUpRequestFactory
import wallet.WalletTopUpFactory
import widgets.RowViewHolder

import java.util.Arrays
import java.util.Objects
import java.util.Optional

/**
 * Shared callback implementation; [kind] selects which behaviour runs and
 * [first] and [second] carry the captured values for that behaviour.
 */
class DispatchingListener : Consumer<Any?>, Mapper<Any?, Any?>, EventSink, ChildViewListener,
    FirebaseInAppMessagingDisplay, InsetsListener, ItemBinder {

    /**
     * Branch selector read by accept, apply and onApplyWindowInsets; the other callbacks never
     * consult it.
     */
    val kind: Int
    /**
     * What this and second mean depends on kind and on which callback is invoked; both references
     * are fixed after construction.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Values are stored unchecked here; type mismatches only surface when a callback casts
        // them.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 13 keeps the start location as is and turns the destination label into a Waypoint. A
     * null label leaves second null.
     */
    constructor(owner: VelroNiaFragment, start: Location?, destination: LocationLabel?) {
        kind = 13
        this.first = start
        // The destination label becomes the route's last point: its map position and its place.
        this.second = destination?.let { label ->
            Waypoint().also { it.location = GeoPoint(label.latLng.latitude, label.latLng.longitude); it.place = label.placeId }
        }
    }

    /** Kind 13 for a start given as a map point (the offer screen's marker point). */
    constructor(owner: VelroNiaFragment, start: GeoPoint?, destination: LocationLabel?) : this(
        owner,
        start?.let { point -> Location().also { it.latitude = point.latitude; it.longitude = point.longitude } },
        destination
    )

    /**
     * Kind 20 reports a height difference, kind 21 forwards one set of insets to a callback, and
     * any other kind hands the raw insets to a handler together with its container.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            20 -> {
                val target = first as View
                val onHeightChanged = second as (Int) -> Unit
                // The target view handles the insets first, and its result decides what this
                // listener returns.
                val applied = ViewInsets.onApplyWindowInsets(target, insets)
                val impl = insets
                val areaInsets = impl.getInsets(16)
                val barInsets = impl.getInsets(519)
                // The callback gets one bottom inset minus another, for example 300 minus 48 gives
                // 252. The result is negative when the second bottom is larger.
                onHeightChanged(areaInsets.bottom - barInsets.bottom)
                // When the target consumed the insets, the shared CONSUMED instance is returned
                // instead of the consumed copy.
                return if (applied.isConsumed) WindowInsetsData.CONSUMED else applied
            }
            21 -> {
                val callback = first as (View, Any?) -> Unit
                val target = second as View
                val values = insets.getInsets(647)
                callback(target, values)
                // The insets are returned unchanged rather than consumed.
                return insets
            }
            else -> {
                val handler = first as (ViewGroup, WindowInsetsData) -> Unit
                val container = second as ViewGroup
                handler.invoke(container, insets)
                return insets
            }
        }
    }

    /**
     * The view is added to the captured field before the handler runs, so the handler receives an
     * already attached view.
     */
    override fun onChildView(view: View) {
        val field: ViewGroup = first as TextField
        val handler = second as (View) -> Unit
        val flags = TextField.flags
        field.addView(view)
        handler.invoke(view)
    }

    /**
     * Runs a side effect whose input type depends on kind. Kind 0 takes a code string, kinds 2 and
     * 3 a Long, kind 4 a Boolean, kind 6 driver stats, kind 9 a Throwable, and any other kind a
     * Disposable.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val presenter = first as RequestPresenter
                val request = second as OrderRequest
                val code = value as String
                // The request is marked as sent and progress is shown before the submission is
                // started.
                presenter.requestSent = true
                presenter.showProgress(true)
                val completable = presenter.requestRepository.submit(presenter.requestSource, request, code)
                val onError = ErrorConsumer(1)
                val onComplete = RequestResultHandler(presenter, 0)
                // The completion handler and error consumer share one observer. It is added to the
                // presenter's disposables so it is released together with them.
                val observer = CallbackObserver(0, onComplete, onError)
                completable.subscribe(observer)
                presenter.disposables.addAll(observer)
            }
            2 -> {
                val presenter = first as BalancePresenter
                val key = second as String
                val amount = value as Long
                // The amount is stored under the captured key, not under the presenter's balance
                // key.
                presenter.store.putLong(key, amount)
            }
            3 -> {
                val presenter = first as BalancePresenter
                val balance = second as Balance
                val amount = value as Long
                // Kind 3 writes both the amount and the captured balance under the same
                // balanceKey.
                presenter.store.putLong(presenter.balanceKey, amount)
                presenter.store.putBalance(presenter.balanceKey, balance)
            }
            4 -> {
                val presenter: BasePresenter = first as CardsPresenter
                val url = second as String
                val handled = value as Boolean
                // The open-URL event is emitted only when the value reports that the URL was not
                // already handled.
                if (!handled) {
                    presenter.emit(NavigationEvent.OPEN_URL, url)
                }
            }
            6 -> {
                val lifecycle = first as ServiceLifecycle
                val properties = second as AppProperties
                val stats = value as DriverStats
                // The count is stored as text under a fixed property name; for example, 17 orders
                // are stored as "17".
                properties.set("driver_orders_30_days", stats.ordersLast30Days.toString())
            }
            9 -> {
                val tracker = first as RequestTracker
                val state = second as SessionState
                val error = value as Throwable
                // The pending entry is looked up by the current order's price.
                tracker.pending.remove(state.getCurrentOrder().price)
            }
            else -> {
                val presenter = first as CardsPresenter
                val cardId = second as String
                val disposable = value as Disposable
                // Card-processing progress is shown as soon as this consumer receives the
                // Disposable. The list is then redrawn without the card being processed.
                presenter.emit(UiFlag.SHOW_CARD_PROCESSING_PROGRESS, true)
                val groups: Iterable<*>? =
                    ((presenter.cardsRepository as CardsInteractor).feed.store.groups as Map<*, *>).values
                val list = ArrayList<Any?>()
                if (groups != null) {
                    // Keep every card group whose first card is not the given one.
                    for (group in groups) {
                        // Only each group's first card is compared; next() on an empty group
                        // throws.
                        if (((group as Collection<*>).iterator().next() as Card).getId() != cardId) {
                            list.add(group)
                        }
                    }
                }
                // Groups keep the map's value order with the matching group removed. For example,
                // groups headed by A, B and C with cardId B leave A and C.
                presenter.showCards(list)
            }
        }
    }

    /**
     * Maps the emitted value by kind. Kind 5 gives a top-up Single, kinds 7 and 8 a PriceQuote,
     * kind 13 a route list, kind 24 an account item, kind 25 an account lookup, and any other kind
     * a location task.
     */
    override fun apply(value: Any?): Any? {
        val noTitle: String? = null
        var origin: Waypoint? = null
        // Payment types shared by several top-up branches and by the kind 24 and 25 comparisons.
        val orange = PaymentType.BY_ORANGE_MONEY
        val mtn = PaymentType.BY_MTN
        val mpesa = PaymentType.BY_MPESA
        when (kind) {
            5 -> {
                val presenter = first as WalletTopUpPresenter
                val code = second as String?
                val amount = value as Money
                val settings = presenter.paymentSettings
                val method = settings.method
                val provider = settings.provider
                val account = presenter.account
                // The request is chosen by the payment method's ordinal, so reordering that enum
                // changes which branch runs. Ordinals outside 1 to 12 give null.
                val single: Single<*>? = when (method.ordinal) {
                    1 -> presenter.topUpRepository.requestTopUp(amount, presenter.paymentSource, account, code)
                    2 -> Single.error(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                    3 -> presenter.topUpRepository.requestProviderTopUp(amount, provider, account)
                    4 -> {
                        val repository = presenter.topUpRepository
                        // Each wallet branch first resolves the account's currency and throws
                        // NullPointerException if it is null. It then chains three steps: find the
                        // provider account for that type and currency, validate it, and build the
                        // top-up request from the validated account.
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(PaymentType.BY_GOPAY, currency)
                        val validator = a0_2(repository.gopay, 26)
                        // Each SingleFlatMap goes through Hooks.onSingle before the next step
                        // wraps it, so the hooks see every stage of the chain.
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = TopUpRequestFactory(repository, amount, account, 3)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    5 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        // MTN and M-Pesa use WalletTopUpFactory, which is given the payment type.
                        // The other wallets use TopUpRequestFactory with a number that differs per
                        // branch.
                        val accountRequest = provider.findAccount(mtn, currency)
                        val validator = AccountValidator(repository, 4)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = WalletTopUpFactory(repository, mtn, amount, account)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    6 -> Single.error(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                    7 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(mpesa, currency)
                        val validator = AccountValidator(repository, 4)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = WalletTopUpFactory(repository, mpesa, amount, account)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    8 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(PaymentType.BY_ZAIN_CASH, currency)
                        val validator = a0_2(repository.zainCash, 27)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = TopUpRequestFactory(repository, amount, account, 5)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    // Like ordinals 1 and 3, this branch calls the repository directly, with no
                    // account lookup or validation step.
                    9 -> presenter.topUpRepository.requestDirectTopUp(amount, provider, account)
                    10 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(PaymentType.BY_DANA_E_WALLET, currency)
                        val validator = a0_2(repository.dana, 28)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = TopUpRequestFactory(repository, amount, account, 0)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    11 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(PaymentType.BY_RAHAL, currency)
                        val validator = AccountValidator(repository, 0)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = TopUpRequestFactory(repository, amount, account, 1)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    12 -> {
                        val repository = presenter.topUpRepository
                        val currency = l4_2.c(account.currencyCode)
                        Objects.requireNonNull(currency)
                        val accountRequest = provider.findAccount(orange, currency)
                        val validator = AccountValidator(repository, 2)
                        val validated = Hooks.onSingle(SingleFlatMap(accountRequest, validator, 0))
                        val factory = TopUpRequestFactory(repository, amount, account, 4)
                        Hooks.onSingle(SingleFlatMap(validated, factory, 0))
                    }
                    else -> null
                }
                // The chosen Single is combined with a result mapper built from the presenter and
                // the method, and the combination goes through Hooks.onMapped.
                val mapper = TopUpResultMapper(presenter, method, 0)
                return Hooks.onMapped(a70.s_2(single!! as m60.t_2<*>, mapper, 0))
            }
            7 -> {
                val state = first as Order
                val clock = second as Clock
                val fare = value as EventType
                // In kind 7 the order id comes from the order and the event type from the value.
                // Kind 8 reverses this. Both stamp the record with the clock's time at mapping.
                val price = state.getInfo().id
                val now = clock.now()
                // Arguments go in the order id, event type, time. For example, order 42 with event
                // E at time T gives PriceQuote(42, E, T).
                return PriceQuote(price, fare, now)
            }
            8 -> {
                val fare = first as EventType
                val clock = second as Clock
                val price = value
                val now = clock.now()
                // Here the mapped value fills the first slot unchanged, whatever its type.
                return PriceQuote(price, fare, now)
            }
            // Builds the offer route from the start, an optional found place and the destination.
            // A missing start or destination stays as a null entry rather than being dropped.
            13 -> {
                val start = first as Location?
                val destination = second as Waypoint?
                val place = (value as Optional<*>).orElse(null) as Place?
                val list: List<Waypoint?>
                if (place != null) {
                    val logger = LocationMapper.LOGGER
                    val startPoint: Waypoint?
                    if (start == null) {
                        startPoint = null
                    } else {
                        val dto = LocationMapper.toDto(start)
                        startPoint = Waypoint()
                        startPoint.location = dto
                        startPoint.title = null
                    }
                    val placeLocation = place.location
                    val address = place.address
                    // A place without an address gets a null title, and the start point always
                    // gets a null title.
                    val title = if (address != null) address.title else noTitle
                    // With a place the route has three entries, [start, place, destination];
                    // without one it has two, [start, destination].
                    val points = arrayOfNulls<Waypoint>(3)
                    points[0] = startPoint
                    val dto = LocationMapper.toDto(placeLocation)
                    val placePoint = Waypoint()
                    placePoint.location = dto
                    placePoint.title = title
                    points[1] = placePoint
                    points[2] = destination
                    // Arrays.asList returns a fixed-size list backed by the array, so callers
                    // cannot add or remove points.
                    list = Arrays.asList(*points)
                } else {
                    val logger = LocationMapper.LOGGER
                    if (start != null) {
                        val dto = LocationMapper.toDto(start)
                        origin = Waypoint()
                        origin.location = dto
                        origin.title = null
                    }
                    // origin stays null when no start was given, so the list still has two slots.
                    list = Arrays.asList(origin, destination)
                }
                return list
            }
            24 -> {
                val mappers = first as AccountMappers
                val type = second as PaymentType
                val response = value as AddedAccount
                val item: AccountItem
                // Only MTN, M-Pesa and Orange responses map to an item; any other payment type
                // throws RuntimeException.
                if (type == mtn) {
                    item = mappers.mtnMapper.map(response) as AccountItem
                } else if (type == mpesa) {
                    item = mappers.mpesaMapper.map(response) as AccountItem
                } else {
                    if (type != orange) {
                        throw RuntimeException("Wrong added account answer")
                    }
                    item = mappers.orangeMapper.map(response) as AccountItem
                }
                return item
            }
            25 -> {
                val accounts = first as ProviderAccounts
                val type = second as PaymentType
                val reference = value as AccountReference
                // M-Pesa searches its own account set, and every other payment type searches the
                // shared set, both by the reference id.
                return if (type == mpesa) accounts.mpesaAccounts.find(reference.id) else accounts.otherAccounts.find(reference.id)
            }
            else -> {
                val interactor = first as NearbyInteractor
                val location = second as Location
                val area = value as Area
                val service = interactor.locationService
                // The interactor's location service, the area and the captured location go into
                // one task, which passes through Hooks.onCompletable.
                val task = LocationTask(service, area, location, 1)
                return Hooks.onCompletable(v60.g_2(task, 0))
            }
        }
    }

    /**
     * Binds one row. The title is always set, the subtitle and toggle are hidden while the row is
     * loading, and the toggle's click action is built from the binder and this row.
     */
    override fun bind(item: Any?, view: BoundView) {
        val binder = first as RowBinder
        val strings = second as Strings
        val row = item as RowModel
        val holder = view as RowViewHolder
        val titleLabel = holder.titleLabel
        val title = row.title
        titleLabel.setText(title)
        val toggle = holder.toggle
        val subtitleLabel = holder.subtitleLabel
        val loading = row.loading
        subtitleLabel.setVisible(!loading)
        // While loading, the subtitle text is cleared as well as hidden; the default subtitle is
        // set again on the next bind after loading ends.
        subtitleLabel.setText(if (loading) null else strings.defaultSubtitle())
        val checked = row.checked
        toggle.setChecked(checked)
        toggle.setVisible(!loading)
        // A new ClickAction is set on every bind, so a reused holder's toggle acts on the row
        // bound last.
        toggle.onClick = ClickAction(9, binder, row)
    }

    /**
     * Shows at most one in-app message at a time. A trigger that arrives while another message is
     * current is dropped with a debug log, not queued.
     */
    override fun displayMessage(message: DisplayedMessage, callbacks: DisplayCallbacks) {
        val display = first as InAppDisplay
        val activity = second as Activity
        if (display.currentMessage == null) {
            // The message and callbacks are stored before showMessage runs, and they also mark the
            // display as busy for later triggers.
            display.currentMessage = message
            display.currentCallbacks = callbacks
            display.showMessage(activity)
            return
        }
        InAppLogger.logd("Active FIAM exists. Skipping trigger")
    }

    /**
     * Each event goes to the first sink, then the second; if the first throws, the second is not
     * called.
     */
    override fun handle(event: Event) {
        val firstSink = first as EventSink
        val secondSink = second as EventSink
        firstSink.handle(event)
        secondSink.handle(event)
    }

    /**
     * Starts automatic event logging once, only when the settings enable it and the feature gate
     * reports it enabled. Each stage is wrapped by CrashGuard, which skips a disabled class and
     * receives any thrown error instead of letting it propagate.
     */
    fun initAnalytics() {
        val settings = first as AppSettings?
        val appId = second as String
        if (!CrashGuard.isDisabled(EventBinder::class.java)) {
            try {
                // Stays false when the gate is disabled or fails to load, which skips logging.
                var enabled = false
                // Null settings count as auto logging being off.
                val autoLogging = settings != null && settings.autoLoggingEnabled
                val sdk = Sdk.instance
                val gate = FeatureGate.INSTANCE
                if (!CrashGuard.isDisabled(FeatureGate::class.java)) {
                    try {
                        FeatureGate.INSTANCE.load()
                        enabled = FeatureGate.setting.isEnabled()
                    } catch (e: Throwable) {
                        CrashGuard.handle(FeatureGate::class.java, e)
                    }
                }
                if (autoLogging && enabled) {
                    val binder = EventBinder.INSTANCE
                    if (!CrashGuard.isDisabled(binder)) {
                        try {
                            // The started flag is set before the task is queued, so a later call
                            // while it stays true queues nothing.
                            if (!EventBinder.started) {
                                EventBinder.started = true
                                // The app id is handed to a task on the SDK executor instead of
                                // being processed inline here.
                                Sdk.executor().execute(AppIdTask(appId, 1))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(binder, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(EventBinder::class.java, e)
            }
        }
    }
}
