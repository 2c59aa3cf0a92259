/*
 * Runs one small deferred action, chosen by kind, on an untyped target object. run() switches on
 * kind, casts target to the type that branch expects and performs that action, such as emitting an
 * event, moving lifecycle state, stepping spring animations, loading emoji font metadata or timing
 * out token callbacks. kind and target must be paired when the runnable is built, because a
 * mismatched pair fails with a ClassCastException. Any kind without its own branch, including 1,
 * 5, 6, 14 to 16 and anything above 27, falls to the else branch and is treated as a
 * CarouselRowHolder scroll.
 */
package app.consumers

import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u0_2
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthCallback
import capture.CaptureController
import capture.CaptureRequestQueue
import charthost.ChartHost
import com.google.android.gms.internal.mlkit_vision_face_bundled.n1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.c0_2
import components.ActivityTask
import components.PendingRunnable
import deferred.DeferredTask
import delivery.DeliveryMapper
import delivery.PendingDelivery
import direction.FlowDirection
import emitter.BufferedEmitter
import emojidata.EmojiMetadata
import emojifont.FontMetadataLoader
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.nio.MappedByteBuffer
import java.util.ArrayList
import lazy.LazyRef
import listeners.AnimationEndListener
import motion.SnapScroller
import observers.FlagsObserver
import observers.ObserverTask
import regeneration.LifecycleRegenerator
import ride.RideActivity
import rows.CarouselRowHolder
import screens.ScreenCallback
import androidx.recyclerview.widget.RecyclerView
import app.views.BottomSheetActivity
import spring.AnimationScheduler
import spring.FrameCallbackAdapter
import spring.SpringMotion
import state.StateHolder
import stats.StatsChartHost
import tokens.TokenError
import tokens.TokenResult
import androidx.core.graphics.TypefaceCompat

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    // Builds the emoji typeface and metadata from the fetched font and reports the outcome to the loader's callback.
    private fun loadFontMetadata() {
        val loader = target as FontMetadataLoader
        // If the callback is already null under the lock, the method returns before fetching, so
        // nothing is loaded and release is not called.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            // The fetch runs outside the lock, so the lock is not held during font loading.
            val fontResult = loader.fetchFontInfo()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero code ends the load here. The exception is caught below and passed to
            // callback b like any other failure.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace section is closed in its own finally, so an exception from typeface or
            // buffer creation still leaves every begin paired with an end.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fontResults = arrayOf(fontResult)
                Trace.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceCompat.createFromFontInfo(context, null, fontResults, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer: MappedByteBuffer? = n1_2.f(loader.context, fontResult.uri)
                // Building the metadata needs both the typeface and the mapped font file, so a
                // null from either one gives the same error.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, n9_2.b(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock and skipped if it is null by then. release
            // runs on both the success path and the failure path.
            synchronized(loader.lock) {
                loader.callback?.c(metadata)
            }
            loader.release()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.b(e)
            }
            loader.release()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kinds 0 and 19 do the same thing, reaching OwnerScreen through different owner
            // types.
            0 -> ((target as RunnableCallback).owner as OwnerScreen).events.emit(null)
            2 -> DeferredTask.execute(target as DeferredTask)
            3 -> (target as CarouselLayoutManager).notifyItemSizeChanged()
            4 -> {
                val observer = target as FlagsObserver
                // isFirst changes only when both flags are true. For example, (true, true) becomes
                // false, while (true, false) stays true.
                observer.isFirst = if (observer.isFirst && observer.isInitialValue) false else observer.isFirst
            }
            7 -> {
                val owner = target as u0_2
                val registry = owner.f
                // ON_PAUSE is sent only when b is zero, and that also sets c. ON_STOP needs a zero
                // a and c set, whether c was set just now or earlier. Once it is sent, d is set.
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            8 -> {
                val sheet = target as BottomSheetActivity
                // contentShown is set before the sheet state changes, and the scroll view then
                // returns to the top.
                sheet.contentShown = true
                sheet.getBottomSheet().setState(3)
                (sheet.scrollView as NestedScrollView).scrollTo(0, 0)
            }
            9 -> (target as RideActivity).update()
            10 -> (target as ObserverTask).refresh()
            11 -> {
                // Advances every registered spring animation by one frame.
                val scheduler = (target as AnimationScheduler).host.handler as AnimationScheduler
                // Two clock reads are taken. frameTime is stored as each animation's
                // lastFrameTime, and now is compared against delayed start times.
                val frameTime = SystemClock.uptimeMillis()
                val callbacks = scheduler.callbacks
                val now = SystemClock.uptimeMillis()
                var index = 0
                // The loop walks by index and re-reads size on each pass. Finished animations are
                // set to null rather than removed, so indexes stay valid until the compaction
                // after the loop.
                while (index < callbacks.size) {
                    val animation = callbacks[index] as SpringMotion?
                    index++
                    if (animation != null) {
                        val delayedStartTimes = scheduler.delayedStartTimes
                        val startTime = delayedStartTimes.get(animation) as Long?
                        if (startTime != null) {
                            // A start time at or after now skips the animation this frame. For
                            // example, a start of 1000 is skipped at now 1000 and runs at 1001.
                            // Once the time has passed, the entry is dropped so it is not checked
                            // again.
                            if (startTime >= now) {
                                continue
                            }
                            delayedStartTimes.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A lastFrameTime of 0 marks the first frame. Only the time is stored and
                        // the current value applied, with no physics step.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime
                            animation.applyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTime
                            val durationScale = SpringMotion.handler().durationScale
                            // Elapsed time is divided by the system duration scale. For example,
                            // 16 ms at scale 0.5 gives a 32 ms step. A scale of 0 takes a fixed
                            // step of 2147483647 ms instead.
                            val deltaT = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                            val finished: Boolean
                            // An end request skips physics. Any pending target, where
                            // Float.MAX_VALUE means none, becomes the final position, and the
                            // value snaps there with zero velocity.
                            if (animation.endRequested) {
                                val pending = animation.pendingPosition
                                if (pending != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pending.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                // A pending target splits the step. The first half runs toward the
                                // old final position, then the target is switched and the second
                                // half runs toward the new one. For example, deltaT 33 gives two
                                // 16 ms halves, because integer division drops 1 ms.
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    val force = animation.spring
                                    val startValue = animation.value
                                    val startVelocity = animation.velocity.toDouble()
                                    val halfDeltaT = deltaT / 2L
                                    val midState = force.advance(startValue, startVelocity, halfDeltaT)
                                    val updatedForce = animation.spring
                                    updatedForce.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val endState = updatedForce.advance(midState.value, midState.velocity.toDouble(), halfDeltaT)
                                    animation.value = endState.value
                                    animation.velocity = endState.velocity
                                } else {
                                    val state = animation.spring.advance(animation.value, animation.velocity.toDouble(), deltaT)
                                    animation.value = state.value
                                    animation.velocity = state.velocity
                                }
                                // The value is clamped to minValue..maxValue before the rest
                                // check.
                                animation.value = Math.max(animation.value, animation.minValue)
                                animation.value = Math.min(animation.value, animation.maxValue)
                                val clampedValue = animation.value
                                val currentVelocity = animation.velocity
                                val checkedForce = animation.spring
                                // The spring is at rest only when both checks pass: speed below
                                // velocityThreshold and distance to finalPosition below
                                // valueThreshold. For example, with thresholds 0.5 and 0.1,
                                // velocity 0.3 at distance 0.05 snaps to the end, while velocity
                                // 0.6 keeps running.
                                if (!(Math.abs(currentVelocity) < checkedForce.velocityThreshold) ||
                                    !(Math.abs(clampedValue - checkedForce.finalPosition.toFloat()) < checkedForce.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // The second clamp also covers the end-request path, which sets the
                            // value to finalPosition without the earlier clamp.
                            animation.value = Math.min(animation.value, animation.maxValue)
                            animation.value = Math.max(animation.value, animation.minValue)
                            animation.applyValue(animation.value)
                            // Finishing clears running, removes any delayed start, sets the
                            // callback slot to null and marks the list dirty. lastFrameTime goes
                            // back to 0, so a restart takes the first-frame path.
                            if (finished) {
                                val endListeners = animation.endListeners
                                animation.running = false
                                val handler = SpringMotion.handler()
                                handler.delayedStartTimes.remove(animation)
                                val handlerCallbacks = handler.callbacks
                                val position = handlerCallbacks.indexOf(animation)
                                if (position >= 0) {
                                    handlerCallbacks.set(position, null)
                                    handler.listDirty = true
                                }
                                animation.lastFrameTime = 0L
                                animation.startValueSet = false
                                for (j in 0 until endListeners.size) {
                                    if (endListeners[j] != null) {
                                        val listener = endListeners[j] as AnimationEndListener
                                        val endValue = animation.value
                                        if (endValue < 1.0f) {
                                            throw NullPointerException()
                                        }
                                        throw NullPointerException()
                                    }
                                }
                                // Null listeners are removed from the back, so each removal leaves
                                // the indexes not yet visited unchanged.
                                for (j in endListeners.size - 1 downTo 0) {
                                    if (endListeners[j] == null) {
                                        endListeners.removeAt(j)
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction also walks from the back. When no callbacks remain on API 33 and
                // above, the duration-scale listener is unregistered.
                if (scheduler.listDirty) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks[i] == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        scheduler.scaleListener.unregister()
                    }
                    scheduler.listDirty = false
                }
                // A new frame callback is posted only while callbacks remain, so stepping stops
                // once every animation has finished.
                if (callbacks.size > 0) {
                    val provider = scheduler.frameProvider
                    val frameRunnable = scheduler.frameRunnable
                    (provider.choreographer as Choreographer).postFrameCallback(FrameCallbackAdapter(frameRunnable))
                }
            }
            12 -> for (callback in (target as StateHolder).pendingCallbacks as ArrayList<AuthCallback>) {
                // Every pending callback gets a TOKEN_TIMEOUT result with a null value.
                val error = TokenError.TOKEN_TIMEOUT
                callback.onResult(TokenResult(error, null))
            }
            13 -> loadFontMetadata()
            17 -> {
                val request = target as c0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                request.b.trySetResult(null)
            }
            18 -> {
                val delivery = target as PendingDelivery
                delivery.receiver.deliver(DeliveryMapper.convert(delivery.payload))
            }
            19 -> ((target as ScreenCallback).owner as OwnerScreen).events.emit(null)
            20 -> {
                val pending = target as PendingRunnable
                val runnable = pending.task
                // The task runs at most once, because it is cleared after running. If run throws,
                // task stays set.
                if (runnable != null) {
                    runnable.run()
                    pending.task = null
                }
            }
            21 -> ActivityTask.execute(target as ActivityTask)
            22 -> {
                val regenerator = target as LifecycleRegenerator
                val completer = regenerator.completer as Completer<Any?>?
                if (completer != null) {
                    completer.set(null)
                    regenerator.completer = null
                }
            }
            23 -> {
                val emitter = target as BufferedEmitter
                // The buffered value is dispatched as it stands, even if it is null, and then
                // cleared.
                emitter.dispatch(emitter.pendingValue)
                emitter.pendingValue = null
            }
            24 -> {
                val host: ChartHost = target as StatsChartHost
                val chart = host.chart
                // Direction is set first. Data with a non-empty value list resets the renderer and
                // starts the animator, while null or empty values show the empty view instead.
                chart.direction = FlowDirection.LEFT_TO_RIGHT
                if (host.data().dataSet.values != null && !host.data().dataSet.values!!.isEmpty()) {
                    val animator = chart.animator
                    animator.started = true
                    val renderer = chart.renderer
                    renderer.reset()
                    animator.start(true)
                } else {
                    chart.emptyView.show()
                }
            }
            25 -> {
                val task = target as Runnable
                // Negative priorities are more favorable than the default 0. The change stays on
                // this thread after the task returns.
                android.os.Process.setThreadPriority(-3)
                task.run()
            }
            26 -> {
                val queue = target as CaptureRequestQueue
                // Under the lock, the pending future is cleared and any queued request is
                // submitted, so each run moves at most one request out of the queue.
                synchronized(queue.lock) {
                    queue.pendingFuture = null
                    val request = queue.pendingRequest
                    if (request != null) {
                        queue.pendingRequest = null
                        queue.submit(request)
                    }
                }
            }
            27 -> (target as CaptureController).resume()
            else -> {
                val holder = target as CarouselRowHolder
                // The cast fails unless the row's layout manager is a LinearLayoutManager. The
                // smooth scroll then targets scrollTarget().
                val layoutManager = holder.recyclerView.layoutManager as LinearLayoutManager
                val context = holder.itemView.context
                val scroller: RecyclerView.SmoothScroller = SnapScroller(context, 2)
                scroller.targetPosition = holder.scrollTarget()
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }
}
