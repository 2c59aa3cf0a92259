/*
 * Runs one of many small deferred actions on a single target object, chosen by kind, so one
 * Runnable class covers many callbacks across the app. The primary constructor stores the target
 * and kind, and run casts the target to the type that kind expects before acting on it, so a
 * mismatched pair fails with a ClassCastException. Kinds 0 through 28 have dedicated branches.
 * Every other kind runs the endpoint selection loop, which fills an endpoint pool's selected set
 * and publishes it.
 */
package app.driver.state

import android.content.Context
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ui.MainScreenBinder
import app.driver.ui.ScrollingListBinder
import async.CallbackSlot
import async.ComputableSource
import async.HostTask
import async.HostedWorker
import backoff.AttemptLimiter
import callbacks.PendingCallback
import camerabase.CaptureCallbackHolder
import camerasession.SessionCallback
import camerasession.SessionController
import capture.CaptureOwner
import capture.CaptureSession
import checks.PeriodicCheck
import collectionchecks.CollectionChecks
import com.lanviren.taxi.driver.DriverApp
import com.lanviren.taxi.driver.platform.plugin.service.ForegroundNotificationService
import containers.Handle
import crashguard.CrashGuard
import deferred.DeferredAction
import endpoints.Endpoint
import errors.ReportedException
import events.EventFlusher
import events.FlushReason
import filters.EndpointFilter
import futures.RequestQueueC
import jobs.JobState
import keys.KeyProvider
import links.WebSocketChannel
import app.format.CardFormatter as AppLog
import app.device.NetworkMonitor as ControlsPanel
import app.maps.AbstractMapFragment as InputFocusView
import app.maps.MapFragmentBase as Resource
import notifications.AliveJob
import notifications.NotificationStarter
import notifications.ServiceState
import poolconfig.PoolConfig
import prompts.PromptDialog
import reactive.EventStream
import references.Reference
import refresh.Refresher
import scheduling.DelayedTask
import scheduling.Task
import screens.ScreenBinding
import screenstate.ScreenState
import scrolling.PositionScroller
import sessions.SessionScreen
import storage.CounterStore
import threading.MainThread
import throttling.Throttle
import uiruntime.EndpointPool
import watchdog.NotificationWatchdog
import wrappers.ValueWrapper
import java.util.Objects
import java.util.Random

class TaskDispatcher(
    val target: Any?,
    val kind: Int,
) : Runnable {

    constructor(owner: CaptureOwner?, target: Any?, kind: Int) : this(target, kind)

    /**
     * The kind is fixed at construction, so every run of one instance repeats the same action.
     */
    override fun run() {
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            28 -> run28()
            else -> selectEndpoints()
        }
    }

    private fun run0() {
        ((target as ScreenBinding).screen as DriverStateScreen).stateProperty.update(null)
    }

    private fun run1() {
        ((target as MainScreenBinder).refresher.value as Refresher).refresh()
    }

    /**
     * Smooth-scrolls the list to selectedPosition through a PositionScroller built from the view's
     * context; the RecyclerView's layout manager must be a LinearLayoutManager or the cast fails.
     */
    private fun run2() {
        with(target as ScrollingListBinder) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val ctx = view.context
            val scroller = PositionScroller(ctx, 2)
            scroller.targetPosition = selectedPosition()
            layoutManager.startSmoothScroll(scroller)
        }
    }

    private fun run3() {
        (target as PendingCallback).invoke()
    }

    /**
     * locked is cleared before trigger is called, so trigger already sees the unlocked flag.
     */
    private fun run4() {
        with(target as Throttle) {
            locked = false
            trigger()
        }
    }

    private fun run5() {
        ((target as WebSocketChannel).payload as ScreenState).stateProperty.update(null)
    }

    private fun run6() {
        // allowed is set before check runs, so check already sees the permission.
        with(target as PeriodicCheck) {
            allowed = true
            check()
        }
    }

    private fun run7() {
        (target as PromptDialog).show(null)
    }

    /**
     * A pending job is cancelled only while it is neither completed nor cancelled; callback is
     * cleared in every case, including when nothing is pending.
     */
    private fun run8() {
        with(target as CallbackSlot) {
            pending?.let {
                val state = it.second as JobState
                if (!state.completed && !state.cancelled) {
                    it.cancel()
                }
            }
            callback = null
        }
    }

    private fun run9() {
        (target as ComputableSource).oToSComputable()
    }

    private fun run10() {
        // Instead of doing the work inline, posts a HostTask of kind 9 for the same host onto that
        // host's executor.
        val host = (target as HostedWorker).host
        host.executor.post(HostTask(host, 9))
    }

    private fun run11() {
        with(target as WebSocketChannel) {
            with(payload as SessionScreen) {
                form.visibility.emit(false)
                input.setActive(false)
                input.setValue(null)
            }
        }
    }

    private fun run12() {
        ((target as DelayedTask).task as Runnable).run()
    }

    /**
     * Nothing happens when the reference holds no session; otherwise, after MainThread.check, the
     * request is marked aborted unless it already completed or was aborted, so a finished request
     * keeps its state.
     */
    private fun run13() {
        with(target as CaptureCallbackHolder) {
            (reference as Reference).value
                .let { it as CaptureSession? }
                ?.let {
                    val department = it.requestState
                    MainThread.check()
                    if (!department.completed && !department.aborted) {
                        department.aborted = true
                    }
                }
        }
    }

    private fun run14() {
        // Running kind 14 always throws this IllegalStateException.
        throw IllegalStateException("One and only one callback is allowed.")
    }

    private fun run15() {
        Objects.requireNonNull(null)
    }

    private fun run16() {
        (target as Task).execute()
    }

    private fun run17() {
        with(target as AliveJob) {
            reportAliveTime()
        }
    }

    private fun run18() {
        // Android 12+ doesn't allow to start a service from the background
        with(target as NotificationStarter) {
            log.info("startNotificationService")

            fun doStart(ctx: Context) {
                // From API 31 on, a failed start is logged as a wrapped RuntimeException and
                // swallowed; on older versions any exception from startForegroundService
                // propagates out of run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        ctx.startForegroundService(intent)
                    } catch (e: Exception) {
                        // Not allowed to start from the background
                        log.error(RuntimeException("Foreground service start from background is restricted.", e))
                    }
                } else {
                    ctx.startForegroundService(intent)
                }
            }

            doStart(context)
            // state becomes STARTED once doStart returns, which from API 31 on also happens after
            // a start failure was caught and logged.
            state = ServiceState.STARTED
        }
    }

    private fun run19() {
        with(target as SessionCallback) {
            // finish(false) is called only when the session state is 4 or 5; any other state
            // leaves the session untouched.
            if (session.state == 4 || session.state == 5) {
                session.finish(false)
            }
        }
    }

    private fun run20() {
        with(target as ValueWrapper) {
            // release is called only when the controller's state is exactly 10.
            if ((value as SessionController).state == 10) {
                (value as SessionController).release()
            }
        }
    }

    private fun run21() {
        (target as RequestQueueC<*>).cancel(true)
    }

    private fun run22() {
        (target as DeferredAction).perform()
    }

    private fun run23() {
        val service = target as ForegroundNotificationService
        // The plugin is resolved for this service through the app component, and prepare runs
        // before start receives the service's notification argument.
        val plugin = DriverApp.from(service).appComponent().servicePlugin(service)
        plugin.prepare()
        plugin.start(service.notificationArgument())
    }

    private fun run24() {
        (target as NotificationWatchdog).let { v ->
            if (!v.isNotificationVisible()) {
                // An error is reported only when the notification is not visible and
                // notificationShown is still false; either condition alone stays silent.
                if (!v.notificationShown) {
                    v.log.error(ReportedException("FGS Notification not shown after 3000 timeout."))
                }
            }
        }
    }

    private fun run25() {
        val reason = target as FlushReason
        // Flushing is skipped while CrashGuard reports EventFlusher as crashing, and any Throwable
        // from flush is handed to CrashGuard.handle instead of escaping run.
        if (!CrashGuard.isCrashing(EventFlusher::class.java)) {
            try {
                EventFlusher.flush(reason)
            } catch (e: Throwable) {
                CrashGuard.handle(EventFlusher::class.java, e)
            }
        }
    }

    private fun run26() {
        (target as Resource).applyPendingLayout()
    }

    private fun run27() {
        (target as InputFocusView).focusPending = true
    }

    private fun run28() {
        ControlsPanel.update(target as ControlsPanel)
    }

    /**
     * Adds endpoints to pool.selected one per pass until the pool stops, the set reaches
     * PoolConfig.maxSize, the limiter asks to wait, or no eligible endpoint is left.
     */
    private fun selectEndpoints() {
        val pool = target as EndpointPool
        val selected = pool.selected as LinkedHashSet<Any?>
        var changed = false
        while (!pool.stopped && selected.size < (pool.limits as PoolConfig).maxSize) {
            // A zero delay lets this pass proceed; a positive delay schedules the retry task for
            // that delay and stops, and a negative one stops without scheduling anything.
            val delay = (pool.limiter as AttemptLimiter).delayUntilNext()
            var value = 0L
            if (delay != 0L) {
                if (delay > 0L) {
                    (pool.retry as DelayedTask).schedule(delay)
                }
                break
            }
            // Candidates and cached endpoints are copied before filtering, so removing already
            // selected ones and those rejected by EndpointFilter leaves the pool's own sets
            // unchanged.
            val candidates = LinkedHashSet(pool.candidates as LinkedHashSet<Any?>)
            candidates.removeAll(selected)
            candidates.removeIf(EndpointFilter(pool, 3))
            val cached = LinkedHashSet(pool.cached as LinkedHashSet<Any?>)
            cached.removeAll(selected)
            cached.removeIf(EndpointFilter(pool, 3))
            val picker = pool.picker as Handle
            val random = picker.third as Random
            val hasCandidates = CollectionChecks.hasItems(candidates)
            val hasCached = CollectionChecks.hasItems(cached)
            // Prefer a cached endpoint most of the time, otherwise pick a random fresh one
            val endpoint: Endpoint?
            if (!hasCandidates && !hasCached) {
                endpoint = null
            } else if (hasCached && (random.nextFloat() < 0.9 || !hasCandidates)) {
                // The cached pick is the first remaining entry in insertion order, and this branch
                // is also taken whenever no fresh candidate is left.
                endpoint = cached.iterator().next() as Endpoint
                (picker.second as AppLog).debug("Selected cached endpoint: " + endpoint.address())
            } else {
                val iterator = candidates.iterator()
                // This branch is reached only when candidates has items, and skip lies in 0 until
                // size, so one element always remains for the final next; with three candidates
                // and skip 2, two entries are passed and the third is chosen.
                val skip = random.nextInt(candidates.size)
                for (i in 0 until skip) {
                    iterator.next()
                }
                endpoint = iterator.next() as Endpoint
            }
            if (endpoint == null) {
                break
            }
            selected.add(endpoint)
            val limiter = pool.limiter as AttemptLimiter
            val counter = limiter.counter as CounterStore?
            val keySource = limiter.keySource as KeyProvider
            // The attempt counter for the current key rises by one per selected endpoint; without
            // a counter store the read value stays 0 and nothing is written.
            if (counter != null) {
                value = counter.read(keySource.current())
            }
            val counterAgain = limiter.counter as CounterStore?
            counterAgain?.write(keySource.current(), value + 1)
            changed = true
        }
        // Subscribers get one snapshot copy per call, not one per endpoint, and nothing at all
        // when no endpoint was added.
        if (changed) {
            (pool.output as EventStream).onNext(LinkedHashSet(selected))
        }
    }
}
