package app.bubble

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import app.analytics.Analytics
import app.api.CancellationResult
import app.api.DriverState
import app.common.DeferredTask
import app.device.DeviceProperties
import app.device.DeviceSnapshot
import app.emulator.EmulatorDetection
import app.emulator.EmulatorStatus
import app.emulator.checks.EmulatorChecker
import app.format.CardFormatter
import app.map.MapContainer
import app.map.MapItem
import app.offers.VelroNia
import app.order3.DriverOnTheWayController
import app.orderoptions.OrderTypeConsumer
import app.ui.events.OrderScreenAction
import app.util.ClassNames
import com.google.android.gms.internal.mlkit_vision_face_bundled.b0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.gf_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.nd_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import java.io.IOException
import java.io.StringWriter
import java.util.Optional
import java.util.concurrent.locks.ReentrantLock

/**
 * Behaviour is chosen by mode and each constructor fixes what target holds. Every method casts
 * target to the type it needs, so a method that does not match the construction throws
 * ClassCastException.
 */
open class CallbackAdapter : p60.f_2<Any?>, h9.a_2, ma0.f_2,
    com.google.android.gms.common.api.internal.o_2<nc.f_2, TaskCompletionSource<Any?>>, o0.c_2, o20.n_2,
    OnCompleteListener<Any?>, q.b2_2, p30.m<p30.l>, pa0.n_2, q.u0_2<Any?> {

    val mode: Int
    var target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    // Adds a circle for the item to the map and keeps the circle as target
    constructor(
        container: MapContainer,
        parentItem: MapItem,
        visible: Boolean,
        latLng: LatLng,
        radius: Float,
        fillColor: Int,
        strokeColor: Int
    ) {
        // Defaults are set first, then visibility, center, radius, colours and a stroke width of
        // 1.0f override them.
        mode = 17
        val options = yc.e_2()
        options.a = null
        options.b = 0.0
        options.c = 10.0f
        options.d = -16777216
        options.e = 0
        options.f = 0.0f
        options.i = true
        options.v = false
        options.w = null
        options.i = visible
        // A null center is rejected before anything is added to the map.
        nb.d0_2.j(latLng, "center must not be null.")
        options.a = latLng
        options.b = radius.toDouble()
        options.e = fillColor
        options.d = strokeColor
        options.c = 1.0f
        // The parent item is recorded only after the map accepted the circle. A failure is
        // rethrown with the options in the message.
        val circle = try {
            val added = container.map.f(options)
            container.items.add(parentItem)
            added
        } catch (e: RuntimeException) {
            throw RuntimeException("Failed to add circle with options: $options", e)
        }
        target = circle
    }

    constructor(host: y40.a_2) {
        mode = 23
        target = host
    }

    constructor(packageFragmentProvider: w80.h0_2) {
        mode = 11
        target = packageFragmentProvider
    }

    constructor(activity: CollectBankAccountActivity, intentBuilder: Function1<*, *>, callback: k30.d_2) {
        mode = 19
        val contract = FinancialConnectionsSheetForDataContract(intentBuilder)
        val activityResultLauncher = activity.o(i00.a_2(callback, 2), contract)
        target = activityResultLauncher
    }

    constructor(lock: ReentrantLock) {
        mode = 24
        target = lock
    }

    constructor(context: Context) {
        mode = 10
        target = m9.k_2(context, null)
    }

    /**
     * Only modes 8, 12 and 26 create a target here; any other mode starts with a null target.
     */
    constructor(mode: Int) {
        this.mode = mode
        target = when (mode) {
            8 -> m5.e_2(this)
            12 -> k30.h_2(14)
            26 -> CardFormatter.create(javaClass)
            else -> null
        }
    }

    override fun M(classId: z90.b_2): ma0.e_2? {
        // Returns the first non-null descriptor from na0.c_2 fragments and skips other fragment
        // types. It returns null when none matches.
        for (fragment in nd_2.d(target as w80.h0_2, classId.a) as ArrayList<*>) {
            if (fragment is na0.c_2) {
                val descriptor = fragment.w.M(classId)
                if (descriptor != null) {
                    return descriptor
                }
            }
        }
        return null
    }

    override fun a(): Any {
        val deps = target as cg.d_2
        return m8.p_2(
            deps.a as p8.d_2, deps.b as p8.d_2, deps.c as p8.d_2, deps.d as p8.d_2,
            deps.e as m8.l, deps.f as m8.l, deps.i as er.b_2
        )
    }

    override fun accept(client: nc.f_2, source: TaskCompletionSource<Any?>) {
        val initRequest = target as cd.c_2
        val callback = nc.d_2(1, source)
        val service = client.n() as nc.c_2
        // Layout is the interface token, the callback binder, then 1 before the request, as AIDL
        // writes a non-null parcelable.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        initRequest.writeToParcel(parcel, 0)
        service.b(parcel, 1)
    }

    override fun b(value: Int) {}

    override fun c(args: p30.l) {
        val host = target as y40.a_2
        val bundle = gf_2.a(Pair("extra_args", args))
        host.a(Stripe3ds2TransactionActivity::class.java, bundle, kc.t9_2.a(args.c))
    }

    override fun d(value: Int) {}

    override fun e(menu: p.l, item: MenuItem) {
        (target as p.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun f(position: Int, offset: Float) {}

    override fun g(configuration: n20.g_2, options: n20.f_2) {
        (target as h.h_2<Any?>).a(o20.a_2(configuration, options))
    }

    fun handleUndeliverable(error: Throwable?) {
        val logger = target as CardFormatter
        // o60.e_2 and o60.d_2 wrap the real error, so the checks below test their cause.
        val cause: Throwable? = if (error !is o60.e_2 && error !is o60.d_2) error else error?.cause
        // IO, interrupt and IllegalState causes are only logged. Every other cause goes to the
        // thread's uncaught handler.
        if (cause is IOException) {
            logger.warn("Fine, irrelevant network problem or API that throws on cancellation", error)
            return
        }
        if (cause is InterruptedException) {
            logger.warn("Fine, some blocking code was interrupted by a dispose call", error)
            return
        }
        if (cause is IllegalStateException) {
            logger.warn("That's a bug in RxJava or in a custom operator", error)
            return
        }
        if (cause !is NullPointerException && cause !is IllegalArgumentException) {
            logger.warn(
                "Undeliverable exception received, not sure what to do: " +
                        (if (error != null) b0_2.a(error.cause) else null),
                error
            )
            val thread = Thread.currentThread()
            // The unwrapped cause is handed on, not the wrapper.
            thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
            return
        }
        logger.warn("That's likely a bug in the application", error)
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
    }

    fun addExtraData(virtualViewId: Int, info: m5.d_2?, extraDataKey: String?, arguments: Bundle?) {}

    fun withOffset(node: pe.d_2): pe.d_2 {
        if (node is pe.j_2) {
            return node
        }
        // pe.j_2 nodes are returned as they are; others are wrapped with the negated offset, e.g.
        // i() of 5 gives -5.
        return pe.b_2(-(target as pe.i_2).i(), node)
    }

    fun createNodeInfo(virtualViewId: Int): m5.d_2? {
        return null
    }

    /**
     * An IOException is swallowed and whatever was written so far is returned, possibly empty.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = target as lg.d_2
            val jsonWriter = lg.e_2(writer, settings.a, settings.b, settings.c, settings.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    fun findFocus(focus: Int): m5.d_2? {
        return null
    }

    fun matchNationalNumber(sequence: CharSequence, numberDesc: li.h_2): Boolean {
        val pattern = numberDesc.b
        // An empty pattern never matches.
        if (pattern.length != 0) {
            val matcher = (target as k30.h_2).l(pattern).matcher(sequence)
            // A failing prefix rejects early; a prefix match still needs the whole sequence to
            // match.
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }
        return false
    }

    override fun o(menu: p.l, item: p.n_2) {
        val popup = target as p.f_2
        val handler = popup.f
        // Clears every pending callback, then finds this menu's position; an unknown menu ends
        // here.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.v
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as p.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < infos.size) infos[index] as p.e_2 else null
        // Shows the next info, or null when the menu was last, 200 ms later. The menu token lets
        // e() cancel it with removeCallbacksAndMessages(menu).
        handler.postAtTime(bd.u1_2(this, nextInfo, item, menu, 17, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onComplete(task: Task<Any?>) {
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
        val exception = task.exception
        // An exception wins over cancellation; a cancelled task without one cancels the continuation
        // instead of resuming.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onFailure(error: Throwable) {
        (target as o4.h_2).d(error)
    }

    override fun onSuccess(result: Any?) {
        val completer = target as o4.h_2
        // If delivering the result throws, the throwable is reported through d instead of
        // propagating.
        try {
            completer.b(result)
        } catch (e: Throwable) {
            completer.d(e)
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun accept(o1: Any?) {
        when (mode) {
            0 -> {
                val offer = target as VelroNia
                Analytics.logEvent("Bubble_AcceptOrder", OrderTypeConsumer(offer, 1))
            }
            1 -> {
                val state = o1 as DriverState
                val controller = target as BubbleController
                // The bubble is allowed only in ALLOWED_STATES, and showBubble re-evaluates with
                // the new flag.
                controller.stateAllowed = BubbleController.ALLOWED_STATES.contains(state)
                controller.showBubble()
            }
            2 -> {
                val offer = o1 as VelroNia
                val urlHandler = target as OrderUrlHandler
                val decision = offer.decision
                val link = offer.link()
                if (decision != null && link != null) {
                    val ordinal = decision.ordinal
                    // Ordinals 1, 2 and 4 go through the pending-open path below, 3 opens at once,
                    // and any other ordinal does nothing.
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal == 3) {
                            urlHandler.openUrl(link.toString())
                            return
                        }
                        if (ordinal != 4) {
                            return
                        }
                    }
                    val url = link.toString()
                    val pending = offer.pendingOpen
                    // Opens only when no task is pending. An offer not ready to open keeps a
                    // DeferredTask instead.
                    if (pending == null) {
                        if (offer.readyToOpen) {
                            urlHandler.openUrl(url)
                        } else {
                            val task = DeferredTask(urlHandler, url, offer, 16)
                            if (pending == null) {
                                offer.pendingOpen = task
                            }
                        }
                    }
                }
            }
            3 -> {
                val urlHandler = target as OrderUrlHandler
                urlHandler.context.startActivity(urlHandler.launchIntent as Intent)
            }
            4 -> {
                val optional = o1 as Optional<*>
                // An empty Optional disposes everything the watcher holds.
                if (!optional.isPresent) {
                    (target as OfferStateWatcher).disposables.e()
                }
            }
            21 -> {
                val result = o1 as CancellationResult
                val controller = target as DriverOnTheWayController
                val order = controller.order
                if (result.success) {
                    val ordinal = controller.status.ordinal
                    // The order is cancelled locally only when the status ordinal is 1 or 2.
                    if (ordinal == 1 || ordinal == 2) {
                        order.cancel()
                    }
                } else {
                    val policy = controller.cancellationPolicy
                    val withFee = result.withFee
                    // On failure, a fee needing confirmation asks the user. Otherwise the pending
                    // cancellation is cleared and the failure is shown.
                    if (policy.requiresConfirmation(order.details(), withFee)) {
                        controller.requestAction(OrderScreenAction.REQUEST_CONFIRM_CANCELLATION_WITH_FEE, result.fee)
                    } else {
                        controller.pendingCancellation = null
                        controller.notifyAction(OrderScreenAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED)
                    }
                }
            }
            26 -> handleUndeliverable(o1 as Throwable?)
            27 -> {
                val isEmulator = o1 as Boolean
                DeviceProperties.set(
                    target as DeviceSnapshot,
                    "IS_EMULATOR_KEY",
                    if (isEmulator) EmulatorStatus.YES else EmulatorStatus.NO
                )
            }
            else -> {
                // Any unlisted mode treats o1 as a Boolean and target as an EmulatorChecker, and
                // only logs them.
                val result = o1 as Boolean
                val logger = EmulatorDetection.logger
                val checkerName = ClassNames.simpleName(target as EmulatorChecker)
                logger.info("Emulator checker $checkerName returned $result")
            }
        }
    }
}
