/*
 * A single callback type whose behaviour is chosen by mode. accept casts both the target and the
 * incoming value according to that mode, so each constructor call must pair a mode with a matching
 * target or accept fails with ClassCastException. The modes cover bubble accept analytics, bubble
 * visibility, opening an offer link, launching the app intent, disposing an offer watcher,
 * handling an order cancellation result, undeliverable Rx errors and emulator-check results. The
 * seven-argument constructor instead adds a circle to a map and keeps it as target under mode 17.
 */
package app.bubble

import android.content.Intent
import app.analytics.Analytics
import app.api.CancellationResult
import app.api.DriverStatus
import app.common.DeferredTask
import app.device.DeviceProperties
import app.device.DeviceSnapshot
import app.emulator.EmulatorDetection
import app.emulator.EmulatorStatus
import app.emulator.checks.EmulatorChecker
import app.format.CardFormatter
import app.maps.MapItemContainer as MapContainer
import app.maps.StyledPoint as MapItem
import app.offers.VelroNia
import app.order3.DriverOnTheWayController
import app.orderoptions.OrderTypeConsumer
import app.ui.events.OrderScreenAction
import app.util.ClassNames
import com.google.android.gms.internal.mlkit_vision_face_bundled.b0_2
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.util.Optional

open class CallbackAdapter : p60.f_2<Any?> {

    /**
     * Fixed at construction; any value without its own branch in accept falls into the
     * emulator-checker logging branch.
     */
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
        mode = 17
        // Every field is first set to a default and some are then overwritten from the arguments,
        // so for instance c ends at 1.0f and i at visible.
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
        // Throws with this message for a null center before the options are used.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(latLng, "center must not be null.")
        options.a = latLng
        options.b = radius.toDouble()
        options.e = fillColor
        options.d = strokeColor
        options.c = 1.0f
        // parentItem is added to container.items only after the map call returns, so a failure
        // leaves the list unchanged and is rethrown with the options in the message.
        val circle = try {
            val added = container.map.f(options)
            container.items.add(parentItem)
            added
        } catch (e: RuntimeException) {
            throw RuntimeException("Failed to add circle with options: $options", e)
        }
        target = circle
    }

    /**
     * Only mode 26 creates a target here; any other mode starts with a null target.
     */
    constructor(mode: Int) {
        this.mode = mode
        target = when (mode) {
            // javaClass is the runtime class, so a subclass gets a logger under its own name;
            // reportUndeliverable casts target back to this logger.
            26 -> CardFormatter.create(javaClass)
            else -> null
        }
    }

    /**
     * Requires the mode-26 target. Causes of type IOException, InterruptedException and
     * IllegalStateException are only logged, and any other cause is logged and handed to the
     * current thread's uncaught-exception handler. Example: an UndeliverableException wrapping an
     * IOException yields cause IOException and stops after the first warning.
     */
    open fun reportUndeliverable(error: Throwable?) {
        val logger = target as CardFormatter
        // RxJava's undeliverable and on-error-not-implemented wrappers hold the real error, so the
        // checks below test their cause.
        val cause: Throwable? = if (error !is UndeliverableException && error !is OnErrorNotImplementedException) error else error?.cause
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
        // NullPointerException and IllegalArgumentException skip this branch and reach the one
        // below; both branches forward the unwrapped cause and differ only in the log message. A
        // null error gives a null cause, which lands here.
        if (cause !is NullPointerException && cause !is IllegalArgumentException) {
            logger.warn(
                "Undeliverable exception received, not sure what to do: " +
                        (if (error != null) b0_2.a(error.cause) else null),
                error
            )
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
            return
        }
        logger.warn("That's likely a bug in the application", error)
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
    }

    override fun accept(o1: Any?) {
        when (mode) {
            // The accepted value is ignored; the offer fixed at construction is what gets logged.
            0 -> {
                val offer = target as VelroNia
                Analytics.logEvent("Bubble_AcceptOrder", OrderTypeConsumer(offer, 1))
            }
            1 -> {
                val state = o1 as DriverStatus
                val controller = target as BubbleController
                // The bubble is allowed only in ACTIVE_STATUSES, and showBubble re-evaluates with
                // the new flag.
                controller.started = BubbleController.ACTIVE_STATUSES.contains(state)
                controller.showBubble()
            }
            2 -> {
                val offer = o1 as VelroNia
                val urlHandler = target as OrderUrlHandler
                val decision = offer.decision
                val link = offer.link()
                if (decision != null && link != null) {
                    val ordinal = decision.ordinal
                    // Decision ordinals 1, 2 and 4 continue to the deferred-open logic below,
                    // ordinal 3 opens the link at once, and any other ordinal does nothing.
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
                    // An existing pending open blocks any new one, so repeated emissions do not
                    // queue duplicate tasks; a ready offer opens now, and otherwise a DeferredTask
                    // is stored on the offer.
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
                // Only an empty Optional disposes the watcher's subscriptions; present values are
                // ignored.
                if (!optional.isPresent) {
                    (target as OfferStateWatcher).disposables.e()
                }
            }
            21 -> {
                val result = o1 as CancellationResult
                val controller = target as DriverOnTheWayController
                val order = controller.order
                // On success, the order is cancelled only when the controller's status ordinal is
                // 1 or 2. On failure, the cancellation policy decides between asking to confirm
                // with result.fee and clearing the pending cancellation with a failure notice.
                if (result.success) {
                    val ordinal = controller.status.ordinal
                    if (ordinal == 1 || ordinal == 2) {
                        order.cancel()
                    }
                } else {
                    val policy = controller.cancellationPolicy
                    val withFee = result.withFee
                    if (policy.requiresConfirmation(order.details(), withFee)) {
                        controller.requestAction(OrderScreenAction.REQUEST_CONFIRM_CANCELLATION_WITH_FEE, result.fee)
                    } else {
                        controller.pendingCancellation = null
                        controller.notifyAction(OrderScreenAction.NOTIFY_ORDER_STATUS_UPDATE_FAILED)
                    }
                }
            }
            26 -> reportUndeliverable(o1 as Throwable?)
            27 -> {
                // The Boolean result maps to EmulatorStatus.YES or NO under IS_EMULATOR_KEY on the
                // snapshot target.
                val isEmulator = o1 as Boolean
                DeviceProperties.set(
                    target as DeviceSnapshot,
                    "IS_EMULATOR_KEY",
                    if (isEmulator) EmulatorStatus.YES else EmulatorStatus.NO
                )
            }
            else -> {
                // Reached for every mode without its own branch, with an EmulatorChecker target
                // and a Boolean value.
                val result = o1 as Boolean
                val logger = EmulatorDetection.logger
                val checkerName = ClassNames.simpleName(target as EmulatorChecker)
                logger.info("Emulator checker $checkerName returned $result")
            }
        }
    }
}
