/*
 * Each instance is one callback whose behaviour is picked by the integer kind and whose two
 * captured operands sit in primary and secondary. The branch that runs casts those operands, plus
 * any call argument, to the types it needs. The one-argument accept, apply_2, b and l switch on
 * kind. A, c, g, test and the two-argument accept ignore kind and cast the operands the same way
 * on every call. Some branches build further instances of this class and pass them into reactive
 * chains: kind 3 builds a kind 4 mapper, and kind 5 builds a kind 2 instance that serves as a
 * filter through test.
 */
package app.callbacks

import a70.w_2
import android.content.Context
import android.os.SystemClock
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import app.actions.TaggedAction
import app.analytics.Analytics
import app.api.CancelResponse
import app.api.FeeCheckResult
import app.api.OrderState
import model.PaymentMethodType
import app.api.PaymentSettings
import app.api.PaymentStatusUpdate
import app.api.RouteRequest
import app.api.TopUpConfig
import app.api.TopUpMethod
import app.api.TopUpOption
import app.api.TopUpRequest
import app.api.TrafficModel
import app.api.UserProfile
import app.billing.Merchant
import app.model.PaymentDetails
import app.billing.TopUpDetails
import app.billing.TopUpForm
import app.builders.DefaultLinkBuilder
import app.cache.CacheHolder
import app.camera.CameraListener
import app.cancellation.CancellationHandler
import app.checkout.CheckoutResult
import app.checkout.CheckoutResultCode
import app.checkout.PaymentEvent
import app.common.TaggedRef
import app.confirmation.ConfirmationService
import app.confirmation.ConfirmationStatus
import app.confirmation.SuccessSupplier
import app.data.GeocodeRepository
import app.data.RemoteConfirmationService
import app.device.DeviceInfoProvider
import app.events.ServerEvent
import app.payment2.FeeStatus
import app.payment2.PaymentSession
import app.fields.TransactionField
import app.fields.TransactionFieldViewHolder
import app.forms.FieldSink
import app.forms.ItemMapper
import app.geocoding.GeocodeFallback
import app.geocoding.GeocodeKey
import app.handlers.ErrorMapper
import app.links.LinkBuilder
import app.mappers.SimpleMapper
import app.cache.MemoryCache
import app.model.Address
import model.GeoPoint
import app.model.MerchantId
import app.model.Money
import app.model.RoutePoint
import app.orders.OrderRepository
import app.orderstate.OrderStateProvider
import app.payflow.PaymentFlowPresenter
import app.payments.MerchantLookup
import app.payments.PaymentLinkProvider
import app.payments.ServerEventsRecorder
import app.dispatch6.PaymentMethodRepository
import app.payments.TopUpStep
import app.pipeline.RequestPipeline
import app.preferences.SettingsSnapshot
import app.presentation.view.TransactionDetailsFieldViewHolder
import app.presenters.EventPresenter
import app.processing.RecordProcessor
import app.records.TrackedRecord
import app.routes.RouteService
import app.routing.RouteServiceImpl
import app.settings.SettingsRepository
import app.snapshots.CancellationSnapshot
import app.sorting.SortKey
import app.sorting.SortedEntry
import app.sorting.SortedItems
import data.KeyValueStore
import app.strings.LabelProvider
import app.topup.TopUpMethodsRepository
import app.transactions.TransactionDetailsPresenter
import app.util.CommonUtils
import app.money.StringTrimmer
import app.util.GeoUtils
import app.money.ValuePair
import app.formatters.ValueFormatter
import com.google.firebase.messaging.a0_2
import f0.m1_2
import f0.s_2
import androidx.camera.core.SurfaceRequest as v1_2
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Objects
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import app.payment3.q_2
import l0.e1_2
import l5.k0_2
import l5.o_2
import l5.t1_2
import m60.t_2
import p60.i_2
import x60.m
import x60.p_2
import app.camera3.u_2

/**
 * Construction checks nothing, so a kind paired with operands of the wrong types only fails, with
 * a ClassCastException, when the matching interface method runs. The same instance can be handed
 * to several interfaces, but only the methods whose casts match its operands will work.
 */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : p60.h_2<Any?, Any?>, i_2<Any?>, p60.f_2<Any?>, o4.i_2<Any?>, e1_2, qf.d_2, p60.b_2<Any?, Any?>, qk.c_2, o_2 {

    /**
     * Passes the insets to k0_2.i for the target group first. It then sets the scroll view's
     * bottom padding to the d field of the insets taken with mask 16 minus the d field of those
     * taken with mask 519, keeping the left, top and right paddings.
     */
    override fun A(view: View, insets: t1_2): t1_2 {
        val target = primary as ViewGroup
        val scroll = secondary as View
        val result = k0_2.i(target, insets)
        val cutouts = insets.a.g(16)
        val safe = insets.a.g(519)
        scroll.setPadding(
            scroll.paddingLeft,
            scroll.paddingTop,
            scroll.paddingRight,
            cutouts.d - safe.d,
        )
        // When the delegated result reports o() as true, the t1_2.b constant is returned in its
        // place, so callers never receive that result object.
        return if (result.a.o()) t1_2.b else result
    }

    override fun accept(o: Any?) {
        when (kind) {
            10 -> {
                // Kind 10 keeps a sorted list in order after an entry's item has changed,
                // reporting any move through the changes stream.
                val sorted = primary as SortedItems
                val entry = secondary as SortedEntry
                val order = entry.item
                val items = sorted.items
                // With a single item the position cannot change, so only the key is refreshed and
                // no move is reported.
                if (items.size == 1) {
                    entry.key = SortKey(order)
                } else if (sorted.comparator.compare(order, entry.key) != 0) {
                    // Moves the entry to its new sorted position and reports the move.
                    val oldIndex = sorted.indexOf(entry.key)
                    // A negative oldIndex means the old key was not found. Nothing is removed, and
                    // that negative index is still the one reported later.
                    if (oldIndex >= 0) {
                        items.removeAt(oldIndex)
                    }
                    entry.key = SortKey(order)
                    var newIndex = sorted.indexOf(entry)
                    // A negative search result is turned into an insertion index by adding one and
                    // negating. For example, -3 becomes -2 and then 2, so the entry is inserted at
                    // index 2.
                    if (newIndex < 0) {
                        newIndex++
                        newIndex = -newIndex
                    }
                    items.add(newIndex, entry)
                    // The pair reports the old and new positions, for example (5, 2), and the old
                    // one may be negative as noted above.
                    sorted.changes.onNext(ValuePair(oldIndex, newIndex))
                }
            }
            // Kind 14 hands its captured record to the processor and ignores the argument.
            14 -> {
                val processor = primary as RecordProcessor
                val record = secondary as TrackedRecord
                processor.process(record)
            }
            // Kind 16 completes the sink only while the flag is set. Otherwise the call does
            // nothing.
            16 -> {
                val flag = primary as AtomicBoolean
                val sink = secondary as m70.d_2
                if (flag.get()) {
                    sink.onComplete()
                }
            }
            18 -> {
                val recorder = primary as ServerEventsRecorder
                val event = secondary as ServerEvent
                // Without a storage the event is dropped silently.
                val store = recorder.storage as KeyValueStore?
                if (store != null) {
                    try {
                        // Reads the archive as a whole so the new event can be appended to it.
                        val archive = store.readString("api_server_events_archive")
                        // The event is serialized into an in-memory buffer through a TaggedRef,
                        // and the buffer's bytes are then encoded into a string.
                        val encoded = ByteArrayOutputStream().use { stream ->
                            event.writeTo(TaggedRef(stream, 29), false, null)
                            stream.flush()
                            CommonUtils.encode(stream.toByteArray())
                        }
                        // Stored events are joined with ":::". An existing "A" plus a new "B"
                        // becomes "A:::B", while the first event is stored on its own.
                        store.putString(
                            "api_server_events_archive",
                            if (archive != null) "$archive:::$encoded" else encoded,
                        )
                    } catch (e: Exception) {
                        // Failures while archiving are ignored.
                    }
                }
            }
            21 -> {
                val handler = primary as CancellationHandler
                @Suppress("UNCHECKED_CAST")
                val callback = handler.resultCallback as Consumer<Any?>
                val expectedState = secondary as OrderState
                val response = o as CancelResponse
                // The state is read when the response arrives, not when the callback was built.
                val state = (handler.stateProvider as OrderStateProvider).currentState()
                // The snapshot is recorded before any branch runs, so it is kept whichever result
                // follows.
                handler.snapshot = CancellationSnapshot(state, response.reasonId, response.comment)
                // Only when the state still equals the one captured at construction does the
                // response decide the outcome.
                if (expectedState == state) {
                    if (response.aborted) {
                        // An aborted cancellation passes the handler's pending result code on to
                        // the callback.
                        callback.accept(CheckoutResult(handler.pendingResult as CheckoutResultCode, null))
                    } else {
                        handler.proceed(state)
                    }
                } else {
                    // If the state changed in the meantime, the callback gets
                    // NOTIFY_CANCELLATION_ERROR and proceed is skipped.
                    callback.accept(CheckoutResult(CheckoutResultCode.NOTIFY_CANCELLATION_ERROR, null))
                }
            }
            25 -> {
                val provider = primary as DeviceInfoProvider
                @Suppress("UNCHECKED_CAST")
                val callback = secondary as Consumer<Any?>
                val error = o as Throwable
                provider.logger.warn("Error on getDeviceInfo.", error)
                // After logging, null is delivered so the waiting callback still gets an answer on
                // failure.
                callback.accept(null)
            }
            26 -> {
                val repository = primary as GeocodeRepository
                val key = secondary as GeocodeKey
                val address = o as Address
                ((repository.cacheHolder as CacheHolder).cache as MemoryCache).put(key, address)
            }
            else -> {
                val presenter: EventPresenter = primary as PaymentFlowPresenter
                val details = secondary as PaymentDetails
                val update = o as PaymentStatusUpdate
                // Only ordinals 0 and 2 emit anything, and every other status leaves the presenter
                // untouched.
                val ordinal = update.payment.status.ordinal
                val hideDialog = PaymentEvent.HIDE_PAYMENT_PROCESSING_DIALOG
                if (ordinal != 0) {
                    // Ordinal 2 emits the hide event twice and then the error event.
                    if (ordinal == 2) {
                        presenter.emit(hideDialog)
                        presenter.emit(hideDialog)
                        presenter.emit(PaymentEvent.SHOW_PAYMENT_ERROR)
                    }
                } else {
                    // Ordinal 0 emits the hide event twice and then the success event carrying the
                    // captured details.
                    presenter.emit(hideDialog)
                    presenter.emit(hideDialog)
                    presenter.emitWithDetails(PaymentEvent.SHOW_PAYMENT_SUCCESS, details)
                }
            }
        }
    }

    override fun apply_2(o: Any?): Any? {
        // Kinds 6 and 9 wrap this value with q_2.d for the branch that has no result to return.
        val empty = m.a
        when (kind) {
            1 -> {
                val provider = primary as PaymentLinkProvider
                val value = secondary as String
                val profile = o as UserProfile
                val builder = provider.linkBuilder as LinkBuilder
                val userId = profile.userId
                // The link is built from the captured string and the profile's userId, and
                // Optional.of throws if build returns null.
                return Optional.of((builder as DefaultLinkBuilder).build(value, userId))
            }
            3 -> {
                val repository = primary as TopUpMethodsRepository
                val config = secondary as TopUpConfig
                val request = o as TopUpRequest
                // The option is taken from the config here and captured by the kind 4 mapper
                // below.
                val option = config.option
                val source = m60.h_2.j(request)
                val filter = TopUpStep(repository, request)
                // The request is wrapped as a single source, filtered by one TopUpStep and mapped
                // by another, and the kind 4 callback then maps each result.
                val filtered = q_2.d(x60.o_2(source, filter, 0))
                val step = TopUpStep(repository, request)
                val mapped = q_2.d(p_2(filtered, step, 0))
                val toDetails = TaggedCallback(4, request, option)
                return q_2.d(p_2(mapped, toDetails, 1))
            }
            4 -> {
                val request = primary as TopUpRequest
                val option = secondary as TopUpOption
                // Kind 4 ignores its argument and builds the details only from the captured
                // request and option.
                return TopUpDetails(request.accountId, option, request.amount, request.currency, request.comment)
            }
            5 -> {
                val repository = primary as TopUpMethodsRepository
                val settings = secondary as PaymentSettings
                val providers = o as Map<*, *>
                val methods = settings.methods
                // A null or empty methods list skips the filtering and yields an empty list
                // directly.
                val single = if (methods != null && !methods.isEmpty()) {
                    val observable = m60.m.o(StringTrimmer.mapAll(methods, ItemMapper(2)))
                    // The kind 2 instance's test keeps only the methods the repository offers and
                    // whose required provider is in the map.
                    val filter = TaggedCallback(2, repository, providers)
                    q_2.e(z60.c_2(observable, filter, 5)).B()
                } else {
                    t_2.f(Collections.EMPTY_LIST)
                }
                // Both paths are then mapped with a0_2, built over the same providers map.
                val mapper = a0_2(providers, 21)
                return q_2.f(a70.m(single, mapper, 1))
            }
            6 -> {
                val stateProvider = primary as OrderStateProvider
                val session = secondary as PaymentSession
                val result = o as FeeCheckResult
                val maybe: m60.h_2<out Any>
                // A completed check refreshes the order repository and returns the empty source
                // without touching the session.
                if (result.completed) {
                    (stateProvider as OrderRepository).refresh()
                    maybe = q_2.d(empty)
                } else {
                    if (result.feeRequired) {
                        val fee = result.fee
                        // A required fee that is null falls through to FAILED, the same as a check
                        // that needs no fee.
                        if (fee != null) {
                            // The fee is stored on the session before CONFIRM_FEE_REQUIRED is
                            // returned, so later steps can read it there.
                            session.fee = fee
                            return m60.h_2.j(FeeStatus.CONFIRM_FEE_REQUIRED)
                        }
                    }
                    maybe = m60.h_2.j(FeeStatus.FAILED)
                }
                return maybe
            }
            7 -> {
                // Kind 7 does not use primary.
                val merchantId = secondary as MerchantId
                val merchants = o as Collection<*>
                return MerchantLookup.findMerchant(merchantId, merchants)
            }
            8 -> {
                val selector = primary as PaymentMethodRepository
                val form = secondary as TopUpForm
                val method = o as TopUpMethod
                val maybe: m60.h_2<out Any>
                // An allowed method is written into the captured form, which is then emitted. Any
                // other method yields an error source instead of a value.
                if (selector.allowedTypes.contains(method)) {
                    form.method = method
                    maybe = m60.h_2.j(form)
                } else {
                    maybe = m60.h_2.h(IllegalArgumentException("Unknown TopUpMethod."))
                }
                return maybe
            }
            9 -> {
                val selector = primary as PaymentMethodRepository
                val merchantId = secondary as MerchantId
                @Suppress("UNCHECKED_CAST")
                val merchants = o as Collection<Merchant>
                // The search is linear and uses Objects.equals, so a null id matches a merchant
                // whose id is null. With duplicate ids the first one in iteration order wins.
                for (merchant in merchants) {
                    val id = merchant.id
                    if (Objects.equals(merchantId, id)) {
                        return m60.h_2.j(merchant)
                    }
                }
                // When nothing matches, the miss is logged and the empty source is returned.
                selector.log.info("Can't find merchant by Id.")
                return q_2.d(empty)
            }
            15 -> {
                val planner = primary as RequestPipeline
                val ref = secondary as TaggedRef
                val pair = o as ValuePair
                @Suppress("UNCHECKED_CAST")
                val points = pair.first as List<RoutePoint?>
                val logger = planner.logger
                // Every return@run inside this block leads to the empty-list fallback at its end.
                run {
                    for (point in points) {
                        // A single null point logs the whole list and skips the route request.
                        if (point == null) {
                            val e = IllegalArgumentException("Null point in route.")
                            logger.error("Places = " + points, e)
                            return@run
                        }
                    }
                    if (points.size == 2) {
                        // The loop above has already left the block on any null, so both elements
                        // here are non-null.
                        val from = points[0]!!.location
                        val to = points[1]!!.location
                        val results = FloatArray(1)
                        GeoUtils.distanceBetween(from, to, results)
                        // Exactly two points closer than 100 by GeoUtils.distanceBetween skip the
                        // request. Routes with three or more points are not checked for distance.
                        if (results[0] < 100.0f) {
                            logger.info("Route distance less then min value.")
                            return@run
                        }
                    }
                    // With zero or one point no route is requested.
                    if (points.size > 1) {
                        val departureTime = pair.second as Long
                        val service: RouteService = ref.target as RouteServiceImpl
                        val request = RouteRequest()
                        request.departureTime = departureTime
                        request.trafficModel = TrafficModel.BEST_GUESS
                        request.points = points
                        val single = service.requestRoute(request)
                        // The response is mapped with SimpleMapper(28), and the empty list is
                        // given to j before p is applied.
                        val mapper = SimpleMapper(28)
                        return q_2.f(a70.m(single, mapper, 0)).j(Collections.EMPTY_LIST).p()
                    }
                }
                return m60.m.q(Collections.EMPTY_LIST)
            }
            17 -> {
                val repository = primary as SettingsRepository
                val snapshot = secondary as SettingsSnapshot
                // Copying into a new HashMap gives the action its own map, so later changes to the
                // snapshot's map do not reach it.
                val values = HashMap(snapshot.values)
                val action = TaggedAction(18, repository, values)
                return q_2.b(v60.g_2(action, 0))
            }
            20 -> {
                val service = primary as ConfirmationService
                val id = secondary as String
                // The confirmation runs on the remote service, and SuccessSupplier provides the
                // value emitted when it completes.
                val completable = (service as RemoteConfirmationService).confirm(id)
                val supplier = SuccessSupplier()
                val single = q_2.f(w_2(completable, supplier, null, 1))
                val mapper = ErrorMapper(28)
                // Errors pass through ErrorMapper, and FAILED is given to j as the final fallback.
                return q_2.f(a70.k_2(single, mapper, 0)).j(ConfirmationStatus.FAILED)
            }
            else -> {
                val fallback = primary as GeocodeFallback
                val point = secondary as GeoPoint
                val error = o as Throwable
                // The fallback logs an analytics event and a warning, then geocodes the same point
                // with the fallback geocoder, mapping the result with SimpleMapper(19).
                Analytics.logEvent("DEV_Geo_Geocode_Used_On_Platform_Failed")
                fallback.logger.warn("Error on geocoding.", error)
                return fallback.geocoder.geocode(point).f(SimpleMapper(19))
            }
        }
    }

    /**
     * Both branches forward to target.b and differ only in the type primary is cast to. The
     * listener argument is ignored.
     */
    override fun b(listener: l0.f1_2?) {
        when (kind) {
            12 -> {
                val source = primary as m1_2
                val target = secondary as e1_2
                target.b(source)
            }
            else -> {
                val source = primary as CameraListener
                val target = secondary as e1_2
                target.b(source)
            }
        }
    }

    override fun c(item: Any?, holder: qk.g_2?) {
        val presenter = primary as TransactionDetailsPresenter
        val labels = secondary as LabelProvider
        val field = item as TransactionField
        val fieldHolder = holder as TransactionFieldViewHolder
        // The presenter's formatters supply the money and date formatting for every case.
        val formatters = presenter.formatters
        val type = field.type
        val value = field.value
        // Binds the label and the formatted value that match the field type.
        when (u_2.n(type)) {
            // Any code u_2.n returns other than 0 to 3 leaves the holder unchanged.
            0 -> {
                val view = fieldHolder as TransactionDetailsFieldViewHolder
                view.nameView.setText(labels.totalLabel())
                val pair = value as ValuePair
                // The pair holds the amount first and a Boolean flag second, and both go to
                // formatAmount.
                view.valueView.setText(formatters.money().formatAmount(pair.first as Money?, pair.second as Boolean?))
            }
            1 -> {
                val view = fieldHolder as TransactionDetailsFieldViewHolder
                view.nameView.setText(labels.dateLabel())
                view.valueView.setText(formatters.dates().dateFormat.format(value as Long?))
            }
            2 -> {
                val view = fieldHolder as TransactionDetailsFieldViewHolder
                view.nameView.setText(labels.timeLabel())
                view.valueView.setText(formatters.dates().timeFormat.format(value as Long?))
            }
            3 -> {
                val view = fieldHolder as TransactionDetailsFieldViewHolder
                view.nameView.setText(labels.priceLabel())
                view.valueView.setText(formatters.money().format(value as Money?))
            }
        }
    }

    override fun g(input: y.m1_2?): Any? {
        val sectionName = primary as String
        val delegate = secondary as qf.b_2
        try {
            // The section opens inside try so that finally always closes it, even when the
            // delegate throws. This keeps the begin and end calls paired.
            Trace.beginSection(sectionName)
            return delegate.f.g(input)
        } finally {
            Trace.endSection()
        }
    }

    override fun l(completer: o4.h_2<Any?>): Any? {
        when (kind) {
            11 -> {
                val cameraX = primary as f0.t_2
                val context = secondary as Context
                // Initialization runs on the executor from cameraX.d, and the task receives the
                // completer, that executor and the start time from elapsedRealtime.
                val executor = cameraX.d
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(s_2(cameraX, context, executor, 1, completer, elapsedRealtime))
                // The returned string only labels the pending operation, while the outcome reaches
                // the completer later.
                return "CameraX initInternal"
            }
            else -> {
                val request = primary as v1_2
                @Suppress("UNCHECKED_CAST")
                (secondary as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
        }
    }

    override fun test(o: Any?): Boolean {
        val repository = primary as TopUpMethodsRepository
        val providers = secondary as Map<*, *>
        val method = o as TopUpMethod
        // A method must be among the repository's available methods. The two Apple Pay methods
        // also need a provider of the matching type, so BY_STRIPE_APPLE_PAY without a
        // BY_STRIPE_APPLE_PAY key gives false. Other methods ignore the map.
        return (repository.availableMethods as Set<*>).contains(method) &&
            (method != TopUpMethod.BY_STRIPE_APPLE_PAY || providers.containsKey(PaymentMethodType.BY_STRIPE_APPLE_PAY)) &&
            (method != TopUpMethod.BY_NATIVE_APPLE_PAY || providers.containsKey(PaymentMethodType.BY_NATIVE_APPLE_PAY))
    }

    override fun accept(o: Any?, o1: Any?) {
        val formatter = primary as ValueFormatter
        val sink = secondary as FieldSink
        val name = o as String
        // The second argument is formatted and stored under the first. Note that setField takes
        // the value first and the name second.
        sink.setField(formatter.format(o1 as String), name)
    }
}
