/*
 * Packs many unrelated deferred jobs into one Runnable: the integer kind picks the branch that
 * run() executes. The payload and target carry that branch's inputs as untyped values, and each
 * branch casts them to the types it expects. The branches cover future callbacks, constraint
 * tracking, measurement start-up and consent, service binding and reconnection, install referrer
 * queries, analytics hit storage, tag container evaluation and preview loading, event-bus
 * delivery, serial-executor hand-off and a map padding update. Kinds 13 and 15 through 28 delegate
 * to private helpers, while the rest run inline in run(). The secondary constructors only reorder
 * their arguments into (kind, payload, target).
 */
package dispatch

import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import base.ScionComponent
import binder.RemoteProxy
import callbacks.TriggerCallback
import channels.Channel
import channels.Channels
import checks.Checks
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.internal.measurement.w8
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.measurement.z_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.t0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.wc_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity
import compat.ReceiverCompat
import connection.ConnectionOutcome
import constraints.ConstraintWatcher
import containers.ContainerConfig
import coroutines.ResumableTask
import coroutines.TaskDispatcher
import coroutines.TaskJob
import coroutines.TaskScope
import lazy.LazyValue
import eventbus.Publisher
import eventbus.Subscriber
import eventbus.SubscriberGroup
import eventbus.Subscription
import executors.SerialExecutor
import express.libya.driver.R
import failures.FastFailure
import futures.PendingFuture
import hooks.EventInterceptor
import jobs.JobServiceHolder
import listeners.ListenerRegistry
import maps.MapController
import messages.Message
import observers.Listener
import proxy.ListenerProxy
import proxy.MeasurementProxy
import receivers.ScionReceiver
import runnables.DelegatingRunnable
import scheduling.ConstraintScheduler
import scion.AppIdResolver
import scion.AppIdentity
import scion.BoundConnection
import scion.ClientTask
import scion.ConditionalProperty
import scion.ConsentSettings
import scion.ConsentType
import scion.ConsentValue
import scion.DelayedTask
import scion.DeviceEnvironment
import scion.DmaConsent
import scion.EventLogger
import scion.Flags
import scion.HealthMonitor
import scion.JobCallback
import scion.MetadataTask
import scion.ReferrerClient
import scion.ReferrerConnection
import scion.ScheduledRunnable
import scion.Scion
import scion.ScionInitParams
import scion.ScionLogger
import scion.ScionProvider
import scion.ScionServer
import scion.ScionUtils
import scion.ScreenInfo
import scion.ServiceBinder
import scion.ServiceClient
import scion.SessionTracker
import scion.TcfPrefListener
import scion.TriggerUri
import scion.UploadJobScheduler
import support.Holder
import tagging.AnalyticsBackend
import tagging.AnalyticsParams
import tagging.AnalyticsService
import tagging.ContainerLoader
import tagging.Hit
import tagging.HitDelivery
import tagging.LoadResult
import tagging.PreviewManager
import tagging.ResourceIndex
import tagging.RuntimeWarmer
import tagging.ServiceConnector
import tagging.SettingsStore
import tagging.TagBackend
import tagging.TagEvent
import tagging.TagLog
import tagging.TagRuntime
import text.Strings
import threads.ThreadCheck
import worker.WorkerThreads
import workrules.WorkConstraints
import wrappers.InstantAppCheck
import wrappers.PackageWrappers
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Random
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The three fields are fixed at construction. The caller chooses the kind, so the payload and
 * target must match the types that kind's branch casts them to, or run() fails with a cast error.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val target: Any?) : Runnable {

    /**
     * Kind 13 handles a failed connection for the ServiceClient reached through the
     * BoundConnection target. The client's service is cleared first, so the dead binding is not
     * used while a reconnect is pending.
     */
    private fun scheduleRetry() {
        val client = (target as BoundConnection).owner as ServiceClient
        client.service = null
        // An error code of 7777 defers the retry: a task built from DelegatingRunnable(this, 7)
        // runs after Flags.reconnectDelayMillis milliseconds. Any other code retries the
        // connection right away.
        if ((payload as ConnectionOutcome).errorCode == 7777) {
            // The single-thread scheduled executor is created on the first delayed retry and then
            // reused by the client for later ones.
            if (client.retryExecutor == null) {
                client.retryExecutor = Executors.newScheduledThreadPool(1)
            }
            client.retryExecutor.schedule(DelegatingRunnable(this, 7), Flags.reconnectDelayMillis.get(null) as Long, TimeUnit.MILLISECONDS)
            return
        }
        client.retryConnection()
    }

    /**
     * Kind 15 runs after the last upload request has been handled. It tells the service in the
     * holder, through its JobCallback, that the job given by the JobParameters target is finished.
     */
    private fun onJobFinished() {
        val sg: JobServiceHolder = payload as JobServiceHolder
        val jobParams: JobParameters = target as JobParameters
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
        ((sg.service as Service) as JobCallback).jobFinished(jobParams)
    }

    /**
     * Kind 16 unregisters the payload listener from the registry target. The result for a listener
     * that was never added depends on ListenerRegistry.remove.
     */
    private fun removeListener() {
        (target as ListenerRegistry).remove(payload as Listener)
    }

    /**
     * Kind 17 asks the publisher target to build the event from the subscription, then sends it on
     * the subscription's own channel. Building happens on whatever thread runs this task.
     */
    private fun publishEvent() {
        val eventRequest: Subscription = payload as Subscription
        val channel: Channel = eventRequest.channel
        val event: Message = (target as Publisher).buildEvent(eventRequest)
        Channels.send(channel, event)
    }

    /**
     * Kind 18 sets the detached flag before removing the subscriber, so the subscriber is already
     * marked when it leaves the group's member list.
     */
    private fun detachAndRemove() {
        val interceptor = payload as Subscriber
        interceptor.detached = true
        (target as SubscriberGroup).members.remove(interceptor)
    }

    /**
     * Kind 19 runs the wrapped task, then lets the serial executor start its next queued task.
     */
    private fun runAndRelease() {
        // Because of the finally block, scheduleNext is called whether the task returns or throws.
        // An exception still propagates after the hand-off.
        try {
            (target as Runnable).run()
        } finally {
            val semaphore = payload as SerialExecutor
            // scheduleNext runs while holding the executor's lock object.
            synchronized(semaphore.lock) {
                semaphore.scheduleNext()
            }
        }
    }

    /**
     * Kind 20 finishes a trigger-URI registration once its future is done. A failure goes to the
     * TriggerCallback target and ends the task without touching the logger's registration state.
     * An ExecutionException is unwrapped to its cause; a RuntimeException or Error is passed as
     * is.
     */
    private fun registerTrigger() {
        val targetServer: TriggerCallback = target as TriggerCallback
        val overlay = payload as PendingFuture
        if (overlay is FastFailure) {
            val fastPath: FastFailure = overlay
        }
        try {
            wc_2.a(overlay)
        } catch (err: ExecutionException) {
            targetServer.onFailure(err.cause)
            return
        } catch (err: RuntimeException) {
            targetServer.onFailure(err)
            return
        } catch (err: Error) {
            targetServer.onFailure(err)
            return
        }
        // On success the registering flag is cleared and the backoff reset to 1, so a later
        // failure backs off from 1 again. The pending entry is cleared, and the URI is logged,
        // before the next fetch starts.
        val inputCallback = targetServer.eventLogger as EventLogger
        inputCallback.checkThread()
        targetServer.clearPending()
        inputCallback.registeringTriggers = false
        inputCallback.triggerBackoff = 1
        val serviceAdapter = (inputCallback.scion as Scion).logger
        Scion.ensureReady(serviceAdapter)
        serviceAdapter.verbose.logArg((targetServer.trigger as TriggerUri).uri, "Successfully registered trigger URI")
        inputCallback.fetchTriggers()
    }

    /**
     * Kind 21 pads the map around the panel view. Horizontal padding is the size_L dimension;
     * vertical padding is the panel's measured height plus that dimension. Example: a size_L of 32
     * px and a panel 200 px high give setPadding(32, 232, 32, 232).
     */
    private fun adjustMapPadding() {
        val activity: MobileSelectOnMapActivity = payload as MobileSelectOnMapActivity
        val bottomPadding: Int = activity.getResources().getDimensionPixelSize(R.dimen.size_L)
        val panelView: View = target as View
        // The panel height is read when this task runs, so the task must run after layout has
        // measured the view. A height of 0 leaves only the size_L padding.
        val extraPadding: Int = panelView.height + bottomPadding
        val map: MapController = (activity.mapController as LazyValue).getValue() as MapController
        map.setPadding(bottomPadding, extraPadding, bottomPadding, extraPadding)
        // mapPaddingApplied is set only after setPadding returns. An exception in any earlier step
        // leaves the flag false.
        activity.mapPaddingApplied = true
    }

    /**
     * Kind 22 resumes the suspended task on the payload dispatcher with Unit as its result.
     */
    private fun notifyResult() {
        (target as ResumableTask).resumeOn(payload as TaskDispatcher, Unit)
    }

    /**
     * Kind 23 delivers an analytics hit on the worker thread. A hit without a sampled "_m" value
     * first gets one when the sampler allows it. The hit then goes to the device service; if that
     * send is refused, the hit is stored in the local hits2 table and a dispatch is scheduled.
     */
    private fun deliverHit() {
        val delivery = (target as AnalyticsBackend).delivery as HitDelivery
        var input: Hit = payload as Hit
        val copy = input.params as Map<*, *>
        WorkerThreads.assertWorker()
        delivery.checkInit()
        // Missing network permissions are logged at level 3 but do not stop the attempt. The hit
        // still goes through the send-or-store path below.
        if (delivery.missingPermissions) {
            delivery.logAt(3, "Hit delivery not possible. Missing network permissions. See http://goo.gl/8Rd3yj for instructions", null, null, null)
        } else {
            delivery.info(input, "Delivering hit")
        }
        Checks.notEmpty("_m")
        // A hit that already carries a non-empty "_m" keeps it. Only hits without one can receive
        // the sampler's value.
        val monitorValue = copy.get("_m") as String?
        if (TextUtils.isEmpty(monitorValue ?: "")) {
            // Attach the sampled "_m" value once its interval has passed
            val sampler = delivery.settings().sampler
            val settingsStore = sampler.settings as SettingsStore
            val prefix = sampler.keyPrefix as String
            val start = settingsStore.prefs.getLong(prefix + ":start", 0L)
            // This is the time elapsed since the sampler window started, or 0 when no start was
            // stored. Math.abs also turns a start time in the future into a positive elapsed time.
            val currentTimeMillis = if (start == 0L) 0L else Math.abs(start - System.currentTimeMillis())
            val interval = sampler.intervalMillis
            var pair: Pair<String, Long>? = null
            // Example with a 1000 ms interval. At 500 ms nothing is attached. At 1500 ms the
            // stored value and count are read, the sampler is reset, and if both are usable "_m"
            // becomes "count:value". At 2500 ms, past twice the interval, the sampler is only
            // reset and nothing is attached.
            if (currentTimeMillis >= interval) {
                if (currentTimeMillis > interval + interval) {
                    sampler.reset()
                } else {
                    val string = settingsStore.prefs.getString(prefix + ":value", null)
                    val sampleCount = settingsStore.prefs.getLong(prefix + ":count", 0L)
                    sampler.reset()
                    // A missing value, or a count of zero or less, is dropped after the reset, so
                    // the hit goes on without "_m".
                    if (string != null && sampleCount > 0L) {
                        pair = Pair(string, sampleCount)
                    }
                }
            }
            if (pair != null) {
                val s = "${pair.second}:${pair.first}"
                // The hit is rebuilt around a copied parameter map instead of being changed in
                // place. Hit time, secure flag, client time, app id and extras are carried over.
                val hashMap = HashMap(copy)
                hashMap.put("_m", s)
                input = Hit(delivery, hashMap, input.hitTime, input.useSecure, input.clientTime, input.appId, input.extras)
            }
        }
        delivery.prepare()
        // When trySend returns true, the device service has taken the hit, so it is not also
        // written to the local table.
        if (delivery.connector.trySend(input)) {
            delivery.logAt(3, "Hit sent to the device AnalyticsService for delivery", null, null, null)
            return
        }
        try {
            val store = delivery.store
            WorkerThreads.assertWorker()
            store.checkInit()
            val builder = Uri.Builder()
            // The stored hit string is the URL-encoded query of every parameter except "ht", "qt"
            // and "AppUID". Hit time and app id are saved in their own columns instead.
            for (entry in (input.params as Map<*, *>).entries) {
                val key = entry.key as String?
                if (!"ht".equals(key) && !"qt".equals(key) && !"AppUID".equals(key)) {
                    builder.appendQueryParameter(key, entry.value as String?)
                }
            }
            val encodedQuery = builder.build().getEncodedQuery()
            val hitString = encodedQuery ?: ""
            // A hit whose encoded query is longer than 8192 characters is discarded through the
            // monitor and never stored. The dispatch further down is still scheduled.
            if (hitString.length > 8192) {
                store.monitor().discard(input, "Hit length exceeds the maximum allowed size")
            } else {
                val storeLimit: Int = AnalyticsParams.maxStoredHits.value() as Int
                val count = store.hitCount()
                // Eviction runs before the insert to keep the table under the limit. Example: with
                // a limit of 2000 and 2000 stored hits, 1 row is removed; with 2005 stored, 6 are
                // removed. The rows removed have the lowest hit_id values, read by the query below
                // with that count as its LIMIT.
                if (count > storeLimit - 1) {
                    WorkerThreads.assertWorker()
                    store.checkInit()
                    val eliminate = count - storeLimit + 1L
                    val result: List<Long>
                    if (eliminate <= 0L) {
                        result = Collections.emptyList()
                    } else {
                        val database = store.database()
                        val db2 = ArrayList<Long>()
                        var idCursor: Cursor? = null
                        try {
                            idCursor = database.query("hits2", arrayOf("hit_id"), null, null, null, null, "hit_id ASC", eliminate.toString())
                            if (idCursor.moveToFirst()) {
                                do {
                                    db2.add(idCursor.getLong(0))
                                } while (idCursor.moveToNext())
                            }
                        } catch (e: SQLiteException) {
                            store.warn("Error selecting hit ids", e)
                        } finally {
                            idCursor?.close()
                        }
                        result = db2
                    }
                    store.warn("Store full, deleting hits to make room, count", result.size)
                    store.deleteHits(result)
                }
                val database = store.database()
                val sQLiteStatistics = ContentValues()
                sQLiteStatistics.put("hit_string", hitString)
                sQLiteStatistics.put("hit_time", input.hitTime)
                sQLiteStatistics.put("hit_app_id", input.appId)
                val hitUrl: String
                // The hit's secure flag chooses which configured URL is saved with the row.
                if (input.useSecure) {
                    hitUrl = AnalyticsParams.secureUrl.value() as String
                } else {
                    hitUrl = AnalyticsParams.url.value() as String
                }
                sQLiteStatistics.put("hit_url", hitUrl)
                try {
                    val details = database.insert("hits2", null, sQLiteStatistics)
                    // SQLiteDatabase.insert reports failure by returning -1 instead of throwing.
                    // So both a -1 result and a thrown SQLiteException are handled, each with its
                    // own log message.
                    if (details == -1L) {
                        store.errorMessage("Failed to insert a hit (got -1)")
                    } else {
                        store.logAt(3, "Hit saved to database. db-id, hit", details, input, null)
                    }
                } catch (err: SQLiteException) {
                    store.error(err, "Error storing a hit")
                }
            }
            delivery.scheduleDispatch()
        } catch (err2: SQLiteException) {
            delivery.error(err2, "Delivery failed to save hit to a database")
            delivery.monitor().discard(input, "deliver: failed to insert hit to database")
        }
    }

    /**
     * Kind 24 handles a service binding that has completed. The binding is adopted only if the
     * connector is not already connected, so a late callback after another connection changes
     * nothing. Otherwise it restarts the idle timer and tells hit delivery the service is
     * available.
     */
    private fun onServiceConnected() {
        val service = (payload as BoundConnection).owner as ServiceConnector
        if (!service.isConnected()) {
            service.logAt(3, "Connected to service after a timeout", null, null, null)
            val connection2: AnalyticsService = target as AnalyticsService
            WorkerThreads.assertWorker()
            service.service = connection2
            service.restartIdleTimer()
            val empty = service.backend()
            WorkerThreads.assertWorker()
            (empty.delivery as HitDelivery).onConnected()
        }
    }

    /**
     * Kind 25 handles the loss of the device analytics service. If the service reference is
     * already null, the task returns at once, so repeated disconnect callbacks only take effect
     * the first time. Otherwise the reference is cleared and hit delivery is told.
     */
    private fun onServiceDisconnected() {
        val service = (target as BoundConnection).owner as ServiceConnector
        val name: ComponentName = payload as ComponentName
        WorkerThreads.assertWorker()
        if (service.service == null) {
            return
        }
        service.service = null
        service.info(name, "Disconnected from device AnalyticsService")
        val empty = service.backend()
        empty.checkInit()
        WorkerThreads.assertWorker()
        WorkerThreads.assertWorker()
        val delivery = empty.delivery as HitDelivery
        delivery.checkInit()
        delivery.note("Service disconnected")
    }

    /**
     * Kind 26 routes an event by the container loader's state. State 2 evaluates it now, and state
     * 1 queues it until the runtime is built. State 3 means loading failed. Any other state drops
     * the event without logging.
     */
    private fun evaluateEvent() {
        val container: ContainerLoader = target as ContainerLoader
        if (container.state == 2) {
            TagLog.verbose("Evaluating tags for event " + (payload as TagEvent).name)
            container.runtime.evaluate(payload as TagEvent)
            return
        }
        if (container.state == 1) {
            container.pendingEvents.add(payload as TagEvent)
            TagLog.verbose("Added event " + (payload as TagEvent).name + " to pending queue.")
            return
        }
        if (container.state != 3) {
            return
        }
        TagLog.verbose("Failed to evaluate tags for event " + (payload as TagEvent).name + " (container failed to load)")
        val event2: TagEvent = payload as TagEvent
        // After a failed load only passthrough events are kept. They are logged directly to the
        // measurement proxy with origin "app" and their own timestamp and parameters. A
        // RemoteException from that call is logged, not thrown.
        if (event2.passthrough) {
            try {
                container.measurementProxy.logEvent(event2.timestamp.time, event2.params, "app", event2.name)
                TagLog.verbose("Logged passthrough event " + (payload as TagEvent).name + " to Firebase.")
                return
            } catch (error: RemoteException) {
                TagLog.errorWithCause("Error logging event with measurement proxy:", error, container.context)
                return
            }
        }
        TagLog.verbose("Discarded non-passthrough event " + event2.name)
    }

    /**
     * Kind 27 builds a new TagRuntime from the loaded resource and the loader's runtime factory,
     * installs it with state 2, replays queued events and schedules the next refresh. The previous
     * runtime is read only to choose which refresh delay applies.
     */
    private fun initContainerRuntime() {
        val event: LoadResult = payload as LoadResult
        val configuration = event.resource.config as ContainerConfig
        val strResolvedResourceId: ContainerLoader = target as ContainerLoader
        val platformData = event.assets
        val oldContainer: TagRuntime? = strResolvedResourceId.runtime
        val factory = strResolvedResourceId.runtimeFactory
        val resourceCache = factory.c as MeasurementProxy
        val assetCache = factory.d as ListenerProxy
        val constructedContainer = TagRuntime(factory.b as Context, factory.a as String, configuration, platformData, resourceCache, assetCache)
        strResolvedResourceId.runtime = constructedContainer
        // From here on, kind 26 evaluates incoming events directly instead of adding them to
        // pendingEvents.
        strResolvedResourceId.state = 2
        TagLog.verbose("Container " + strResolvedResourceId.containerId + " loaded during runtime initialization.")
        val pendingEvents = strResolvedResourceId.pendingEvents
        // Queued events are evaluated in the order they were added, and the queue is then set to
        // null.
        if (pendingEvents != null) {
            for (eventItem in pendingEvents as ArrayList<TagEvent>) {
                TagLog.verbose("Evaluating tags for pending event " + eventItem.name)
                strResolvedResourceId.runtime.evaluate(eventItem)
            }
            strResolvedResourceId.pendingEvents = null
        }
        ResourceIndex.index(strResolvedResourceId.runtime.resources)
        // The warmer is a single instance, created on first use and shared by every loader that
        // reaches this point.
        if (RuntimeWarmer.instance == null) {
            RuntimeWarmer.instance = RuntimeWarmer()
        }
        RuntimeWarmer.instance.warm()
        TagLog.verbose("Runtime initialized successfully for container " + strResolvedResourceId.containerId)
        val timeStamp: Long = (payload as LoadResult).resource.loadedAt
        // The next refresh time is the resource's load time plus 43200000 ms plus the random
        // amount refreshPolicy.randomBetween returns for bounds 7200000 and 259200000. Example:
        // loadedAt T with a random part of 10000000 gives T + 53200000.
        val callbackTime: Long = strResolvedResourceId.refreshPolicy.randomBetween(7200000L, 259200000L) + 43200000L + timeStamp
        // An immediate refresh needs four conditions: no previous runtime, a first load, load
        // source 1 and a refresh time already past. The delay is then 0, or 10000 ms plus a random
        // value between 10000 and 600000 when FORBIDDEN_COUNT is nonzero.
        if (oldContainer == null && strResolvedResourceId.isFirstLoad && (payload as LoadResult).source == 1 &&
            callbackTime < System.currentTimeMillis()
        ) {
            val policy = strResolvedResourceId.refreshPolicy
            ContainerLoader.scheduleRefresh(
                strResolvedResourceId,
                if (Math.max(0L, policy.prefs().getLong("FORBIDDEN_COUNT", 0L)) != 0L) 10000L + policy.randomBetween(10000L, 600000L) else 0L
            )
            return
        }
        // Otherwise the refresh waits until the computed time, but never less than 900000 ms.
        // Example: a refresh time 52200000 ms away is used as is, while one already past gives
        // 900000.
        ContainerLoader.scheduleRefresh(strResolvedResourceId, Math.max(900000L, callbackTime - System.currentTimeMillis()))
    }

    /**
     * Kind 28 loads a preview container for the payload URI. Every check and state change happens
     * under the manager's lock, and the container load starts only after the lock is released.
     */
    private fun loadPreview() {
        TagLog.verbose("Preview requested to uri " + (payload as Uri?))
        val service: PreviewManager = target as PreviewManager
        val container: PreviewManager
        synchronized(service.lock) {
            // State 2 means initialization is still running. This same task is added to the
            // deferred list instead of loading now.
            if (service.state == 2) {
                TagLog.verbose("Still initializing. Defer preview container loading.")
                service.deferred.add(this)
                return
            }
            val dataPair = service.containerInfo().first as String?
            if (dataPair == null) {
                TagLog.warn("Preview failed (no container found)")
                return
            }
            // The validator must accept the URI for the current container id. If it does not, a
            // warning is logged and the current version stays in use.
            if (!service.previewValidator.accepts(payload as Uri?, dataPair)) {
                TagLog.warn("Cannot preview the app with the uri: " + (payload as Uri?) + ". Launching current version instead.")
                return
            }
            // Before initialization the request is only logged. Unlike state 2, the task is not
            // kept anywhere.
            if (!service.initialized) {
                TagLog.verbose("Deferring container loading for preview uri: " + (payload as Uri?) + "(Tag Manager has not been initialized).")
                return
            }
            TagLog.info("Starting to load preview container: " + (payload as Uri?))
            val oldContainer = service.service
            // The service binding must connect, and its reset must succeed, before any state
            // changes. Either failure returns with initialized and state left as they were.
            if (!oldContainer.connectIfNeeded()) {
                TagLog.warn("Failed to reset TagManager service for preview")
                return
            }
            try {
                oldContainer.binder.reset()
            } catch (err: RemoteException) {
                TagLog.warnWithCause("Error in resetting service", err)
                TagLog.warn("Failed to reset TagManager service for preview")
                return
            }
            // Clearing initialized and setting state 1 under the lock marks a reload as in
            // progress before loadContainer starts.
            service.initialized = false
            container = service
            container.state = 1
        }
        container.loadContainer()
    }

    /**
     * Each branch returns after its work. Any kind without its own branch goes to the fan-out at
     * the end.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 waits for the payload future and reports its outcome to the callback
                // target once.
                val targetFuture = this.target as ResultCallback
                val value = try {
                    DoneFutures.awaitDone(this.payload as Future<*>)
                } catch (exceptionToCheck: ExecutionException) {
                    // An ExecutionException is unwrapped, so the callback sees the original cause.
                    // Only when there is no cause is the wrapper itself reported.
                    val cause: Throwable? = exceptionToCheck.cause
                    if (cause == null) {
                        targetFuture.onFailure(exceptionToCheck)
                        return
                    }
                    targetFuture.onFailure(cause)
                    return
                } catch (error: RuntimeException) {
                    targetFuture.onFailure(error)
                    return
                } catch (error2: Error) {
                    targetFuture.onFailure(error2)
                    return
                }
                // onSuccess is called outside the try block. So an exception thrown by the
                // callback is not sent back to it as a failure.
                targetFuture.onSuccess(value)
                return
            }
            1 -> {
                // Kind 1 starts constraint tracking for the work item whose id is the payload.
                val processor = (this.target as ConstraintScheduler).manager.processor
                val workId = this.payload as String
                val lock = processor.lock
                // The spec is read under the processor's lock. A missing wrapper gives null, and
                // then nothing is tracked.
                val delegateInterceptor = synchronized(lock) {
                    val wrapper = processor.findWrapper(workId)
                    if (wrapper != null) wrapper.spec else null
                }
                // Work whose constraints equal WorkConstraints.NONE gets no watcher; only
                // constrained specs are registered.
                if (delegateInterceptor != null && WorkConstraints.NONE != delegateInterceptor.constraints) {
                    // The spec and its watch job are stored under the same key inside the
                    // scheduler's lock, so the two maps change together.
                    synchronized((this.target as ConstraintScheduler).lock) {
                        (this.target as ConstraintScheduler).specsById.put(t0_2.a(delegateInterceptor), delegateInterceptor)
                        val scheduler = this.target as ConstraintScheduler
                        val job: TaskJob = ConstraintWatcher.watch(scheduler.tracker, delegateInterceptor, scheduler.taskExecutor.scope as TaskScope, scheduler)
                        (this.target as ConstraintScheduler).jobsById.put(t0_2.a(delegateInterceptor), job)
                    }
                }
                return
            }
            2 -> {
                // Kind 2 fires a scheduled runnable, but never on the main thread.
                val provider = this.payload as ScionProvider
                provider.ensureStarted()
                // On the main thread the task posts itself to the provider's scheduler. The body
                // below therefore runs only off the main thread.
                if (ThreadCheck.isMainThread()) {
                    provider.scheduler().post(this)
                } else {
                    val task = this.target as ScheduledRunnable
                    // scheduledAt is read and then set to 0 before firing, so each schedule fires
                    // at most once. Example: a value of 1234 fires once and becomes 0, and a
                    // second run of this task does nothing.
                    val flag = task.scheduledAt != 0L
                    task.scheduledAt = 0L
                    if (flag) {
                        task.fire()
                    }
                }
                return
            }
            3 -> {
                // Kind 3 queries the install referrer service for this app's package, on the
                // scheduler thread.
                val connection = this.target as ReferrerConnection
                val scion = (connection.client as ReferrerClient).scion
                val scheduler = scion.scheduler
                Scion.ensureReady(scheduler)
                scheduler.checkThread()
                val bundle = Bundle()
                // The request bundle carries only the connection's package name.
                bundle.putString("package_name", connection.packageName as String?)
                val referrerService = this.payload as b0_2?
                try {
                    val proxy: RemoteProxy = referrerService as z_2
                    val parcel = proxy.obtainData()
                    y_2.b(parcel, bundle)
                    // The reply is read into a Bundle and recycled. A null bundle, and any
                    // Exception raised while querying, are only logged.
                    val reply = proxy.transact(parcel, 1)
                    val response = y_2.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (response == null) {
                        val logger = scion.logger
                        Scion.ensureReady(logger)
                        logger.error.log("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    val logger = scion.logger
                    Scion.ensureReady(logger)
                    logger.error.logArg(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val scheduler2 = scion.scheduler
                Scion.ensureReady(scheduler2)
                scheduler2.checkThread()
                throw IllegalStateException("Unexpected call on client side")
            }
            4 -> {
                // Kind 4 starts the measurement runtime on the scheduler thread. First it creates
                // and sets up the device environment, app identity, session tracker and service
                // client. Then it initializes utilities, preferences, identity and upload jobs.
                // After logging status, it applies consent defaults, registers listeners and
                // receivers, checks upload readiness and finally sets initFinished.
                val uninitialized = ConsentValue.UNINITIALIZED
                val scion = this.target as Scion
                val initParams = this.payload as ScionInitParams
                val scheduler = scion.scheduler
                val logger = scion.logger
                val prefs = scion.prefs
                val utils = scion.utils
                Scion.ensureReady(scheduler)
                scheduler.checkThread()
                val config = scion.config
                val environment = DeviceEnvironment(scion)
                environment.setUpDirect()
                scion.deviceEnvironment = environment
                // With no launch arguments, the dynamite version passed to AppIdentity is 0.
                val launchArgs = initParams.launchArgs as v0_2?
                val dynamiteVersion = if (launchArgs == null) 0L else launchArgs.a
                val identity = AppIdentity(scion, initParams.bundledVersion, dynamiteVersion)
                identity.setUp()
                scion.appIdentity = identity
                val sessionTracker = SessionTracker(scion)
                sessionTracker.setUp()
                scion.sessionTracker = sessionTracker
                val serviceClient = ServiceClient(scion)
                serviceClient.setUp()
                scion.serviceClient = serviceClient

                // Utilities: seed the random id generator
                val utilsInitialized = utils.initialized
                val utilsScion = utils.scion as Scion
                if (utilsInitialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.checkThread()
                val random: Random = SecureRandom()
                // A zero seed is drawn again once. If the second draw is also zero, a warning is
                // logged and that value is stored.
                var seed = random.nextLong()
                if (seed == 0L) {
                    seed = random.nextLong()
                    if (seed == 0L) {
                        val utilsLogger = (utils.scion as Scion).logger
                        Scion.ensureReady(utilsLogger)
                        utilsLogger.warning.log("Utils falling back to Random for random id")
                    }
                }
                utils.randomSeed.set(seed)
                utilsScion.initializedCount.incrementAndGet()
                utils.initialized = true

                // Preferences and health monitor
                if (prefs.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                // The preferences file is opened in mode 0. has_been_opened is read before it is
                // written, so hasBeenOpened is false on the run that first writes the flag and
                // true after that.
                prefs.store = (prefs.scion as Scion).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)
                prefs.hasBeenOpened = prefs.store.getBoolean("has_been_opened", false)
                if (!prefs.hasBeenOpened) {
                    val editor = prefs.store.edit()
                    editor.putBoolean("has_been_opened", true)
                    editor.apply()
                }
                val monitorWindow = Math.max(0L, Flags.healthMonitorWindow.get(null) as Long)
                val monitor = HealthMonitor()
                monitor.prefs = prefs
                Checks.notEmpty("health_monitor")
                // The health monitor window comes from a flag floored at 0, and Checks.argument
                // requires it to be positive. A flag value of 0 or less therefore fails
                // initialization here.
                Checks.argument(monitorWindow > 0L)
                monitor.startKey = "health_monitor:start"
                monitor.countKey = "health_monitor:count"
                monitor.valueKey = "health_monitor:value"
                monitor.windowMillis = monitorWindow
                prefs.healthMonitor = monitor
                (prefs.scion as Scion).initializedCount.incrementAndGet()
                prefs.initialized = true

                // App identity
                val identityComponent = scion.appIdentity
                if (identityComponent.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                val host = identityComponent.scion as Scion
                val hostLogger = host.logger
                val identityLogger = host.logger
                Scion.ensureReady(hostLogger)
                hostLogger.debug.logArgs(identityComponent.sdkVersion, identityComponent.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion")
                val context = host.context
                val packageName = context.packageName
                val packageManager: PackageManager? = context.packageManager
                // These defaults stay when the package manager is null or a lookup fails.
                // versionCode keeps Int.MIN_VALUE whenever no package info is read.
                var installer: String? = "unknown"
                var versionName: String? = "Unknown"
                var appName = "Unknown"
                var versionCode = Int.MIN_VALUE
                if (packageManager != null) {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName)
                    } catch (e: IllegalArgumentException) {
                        Scion.ensureReady(identityLogger)
                        identityLogger.error.logArg(ScionLogger.safeAppId(packageName), "Error retrieving app installer package name. appId")
                    }
                    // A null installer becomes "manual_install", and "com.android.vending" becomes
                    // an empty string. Any other installer name is kept as returned.
                    if (installer == null) {
                        installer = "manual_install"
                    } else if ("com.android.vending" == installer) {
                        installer = ""
                    }
                    try {
                        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                        if (packageInfo != null) {
                            val applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                            // An empty application label is replaced by "Unknown".
                            appName = if (!TextUtils.isEmpty(applicationLabel)) applicationLabel.toString() else "Unknown"
                            versionName = packageInfo.versionName
                            versionCode = packageInfo.versionCode
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        Scion.ensureReady(identityLogger)
                        identityLogger.error.logArgs(ScionLogger.safeAppId(packageName), appName, "Error retrieving package info. appId, appName")
                    }
                } else {
                    Scion.ensureReady(identityLogger)
                    identityLogger.error.logArg(ScionLogger.safeAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId")
                }
                identityComponent.packageName = packageName
                identityComponent.installerPackage = installer
                identityComponent.versionName = versionName
                identityComponent.versionCode = versionCode
                identityComponent.appName = appName
                identityComponent.certHash = 0L
                // The measurement state only selects a log line here. Any value other than 0, 1,
                // 3, 4, 6, 7 and 8 also logs an internal error.
                val state = host.measurementState()
                when (state) {
                    0 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.debug.log("App measurement collection enabled")
                    }
                    1 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement deactivated via the manifest")
                    }
                    3 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)")
                    }
                    4 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement disabled via the manifest")
                    }
                    6 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics")
                    }
                    7 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement disabled via the global data collection setting")
                    }
                    8 -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement disabled due to denied storage consent")
                    }
                    else -> {
                        Scion.ensureReady(identityLogger)
                        identityLogger.info.log("App measurement disabled")
                        Scion.ensureReady(identityLogger)
                        identityLogger.internalError.log("Invalid scion state in identity")
                    }
                }
                // googleAppId starts empty. It stays empty when resolution returns an empty value
                // or throws IllegalStateException.
                identityComponent.googleAppId = ""
                try {
                    val resolvedAppId = AppIdResolver.resolve(context, host.customAppId)
                    identityComponent.googleAppId = if (!TextUtils.isEmpty(resolvedAppId)) resolvedAppId else ""
                    if (state == 0) {
                        Scion.ensureReady(identityLogger)
                        identityLogger.debug.logArgs(identityComponent.packageName, identityComponent.googleAppId, "App measurement enabled for app package, google app id")
                    }
                } catch (e: IllegalStateException) {
                    Scion.ensureReady(identityLogger)
                    identityLogger.error.logArgs(ScionLogger.safeAppId(packageName), e, "Fetching Google App Id failed with exception. appId")
                }
                var strResolvedResource: List<String>? = null
                identityComponent.safelistedEvents = null
                val hostConfig = host.config
                val configScion = hostConfig.scion as Scion
                Checks.notEmpty("analytics.safelisted_events")
                // The safelist resource id is read from the metadata key
                // analytics.safelisted_events. A null metadata bundle is logged as an error; a
                // missing key simply means no safelist.
                val metadata: BaseBundle? = hostConfig.metadata()
                val resourceId: Int?
                if (metadata == null) {
                    val configLogger = configScion.logger
                    Scion.ensureReady(configLogger)
                    configLogger.error.log("Failed to load metadata: Metadata bundle is null")
                    resourceId = null
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events")
                } else {
                    resourceId = null
                }
                if (resourceId != null) {
                    try {
                        val stringArray = configScion.context.resources.getStringArray(resourceId)
                        if (stringArray != null) {
                            strResolvedResource = Arrays.asList(*stringArray)
                        }
                    } catch (e: Resources.NotFoundException) {
                        val configLogger = configScion.logger
                        Scion.ensureReady(configLogger)
                        configLogger.error.logArg(e, "Failed to load string array from metadata: resource not found")
                    }
                }
                // The safelist is kept only when it is absent or every entry is a valid event name
                var acceptSafelist = true
                if (strResolvedResource != null) {
                    // An empty list is rejected. In a non-empty list, the first name that fails
                    // isValidEventName rejects the whole list. A rejected list leaves
                    // safelistedEvents null; for example, ["a", "b"] with "b" failing keeps
                    // nothing.
                    if (strResolvedResource.isEmpty()) {
                        Scion.ensureReady(identityLogger)
                        identityLogger.notice.log("Safelisted event list is empty. Ignoring")
                        acceptSafelist = false
                    } else {
                        for (eventName in strResolvedResource) {
                            val hostUtils = host.utils
                            Scion.ensureSetUp(hostUtils)
                            if (!hostUtils.isValidEventName("safelisted event", eventName)) {
                                acceptSafelist = false
                                break
                            }
                        }
                    }
                }
                if (acceptSafelist) {
                    identityComponent.safelistedEvents = strResolvedResource
                }
                if (packageManager != null) {
                    // Instant-app status is checked only when a package manager exists; otherwise
                    // 0 is stored.
                    identityComponent.instantApp = if (InstantAppCheck.isInstantApp(context)) 1 else 0
                } else {
                    identityComponent.instantApp = 0
                }
                (identityComponent.scion as Scion).initializedCount.incrementAndGet()
                identityComponent.initialized = true

                // Upload job scheduler
                val uploadJobs = UploadJobScheduler(scion)
                uploadJobs.setUp()
                scion.uploadJobs = uploadJobs
                if (uploadJobs.initialized) {
                    throw IllegalStateException("Can't initialize twice")
                }
                // The JobScheduler is looked up by its service name and stored even if the lookup
                // returns null.
                uploadJobs.jobScheduler = (uploadJobs.scion as Scion).context.getSystemService("jobscheduler") as JobScheduler?
                (uploadJobs.scion as Scion).initializedCount.incrementAndGet()
                uploadJobs.initialized = true

                Scion.ensureReady(logger)
                val verbose = logger.verbose
                val info = logger.info
                val debug = logger.debug
                val error = logger.error
                config.version()
                info.logArg(133005L, "App measurement initialized, version")
                Scion.ensureReady(logger)
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val appId = identity.appId()
                // The debug-app setting is compared with this app's id to choose which adb hint is
                // logged.
                if (utils.matchesDebugApp(appId, config.debugAppSetting)) {
                    Scion.ensureReady(logger)
                    info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.")
                } else {
                    Scion.ensureReady(logger)
                    info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId)
                }
                Scion.ensureReady(logger)
                verbose.log("Debug-level message logging enabled")
                val expectedCount = scion.componentCount
                val initializedCount = scion.initializedCount
                // Component initializations increment initializedCount, so a mismatch with
                // componentCount is logged as incomplete setup. fullyInitialized is set
                // regardless.
                if (expectedCount != initializedCount.get()) {
                    Scion.ensureReady(logger)
                    error.logArgs(scion.componentCount, initializedCount.get(), "Not all components initialized")
                }
                scion.fullyInitialized = true
                val startTime = scion.startTime
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                val eventLogger = scion.eventLogger
                val scheduler2 = scion.scheduler
                Scion.ensureReady(scheduler2)
                scheduler2.checkThread()
                Scion.ensureNonNull(scion.uploadJobs)
                // The app receiver is registered in two cases: the job state is 2, or the trigger
                // feature is on and triggerSupport() equals 1. Only job state 2 also schedules the
                // upload job after Flags.triggerJobDelay.
                val jobState = scion.uploadJobs.jobState()
                w8.a()
                val triggersEnabled = config.isEnabled(null, Flags.triggerUriFeature)
                val jobPending = jobState == 2
                var registerReceiver = jobPending
                if (triggersEnabled) {
                    utils.checkThread()
                    if (utils.triggerSupport() == 1L) {
                        registerReceiver = true
                    }
                }
                if (registerReceiver) {
                    utils.checkThread()
                    val filter = IntentFilter()
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE")
                    val receiver = ScionReceiver(utilsScion, 1)
                    // The receiver is registered for the TRIGGERS_AVAILABLE and BATCHES_AVAILABLE
                    // actions.
                    ReceiverCompat.register(utilsScion.context, receiver, filter, null, 2)
                    val receiverLogger = utilsScion.logger
                    Scion.ensureReady(receiverLogger)
                    receiverLogger.verbose.log("Registered app receiver")
                    if (jobPending) {
                        Scion.ensureNonNull(scion.uploadJobs)
                        scion.uploadJobs.schedule(Flags.triggerJobDelay.get(null) as Long)
                    }
                }

                // Consent defaults from the manifest
                val appInstanceId = prefs.appInstanceId
                val storedConsent = prefs.consentSettings()
                val storedSource = storedConsent.source
                // The manifest defaults for ad and analytics storage are applied with source -10
                // only under two conditions. At least one of them must be set, and
                // ConsentSettings.hasPrecedence must allow -10 over the stored consent_source,
                // which defaults to 100.
                val adStorage = config.manifestConsent("google_analytics_default_allow_ad_storage", false)
                val analyticsConsent = config.manifestConsent("google_analytics_default_allow_analytics_storage", false)
                var consent: ConsentSettings?
                if ((adStorage != uninitialized || analyticsConsent != uninitialized) &&
                    ConsentSettings.hasPrecedence(-10, prefs.preferences().getInt("consent_source", 100))
                ) {
                    val map = EnumMap<ConsentType, ConsentValue>(ConsentType::class.java)
                    map.put(ConsentType.AD_STORAGE, adStorage)
                    map.put(analyticsStorage, analyticsConsent)
                    consent = ConsentSettings(map, -10)
                } else if (!TextUtils.isEmpty(scion.identity().gmpAppId())) {
                    // This branch runs when there is no usable manifest default but a GMP app id
                    // exists. A stored consent from source 0, 30, 10 or 40 then gets an empty
                    // source -10 consent, applied with false instead of the true used for manifest
                    // defaults.
                    if (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40) {
                        Scion.ensureStarted(eventLogger)
                        eventLogger.applyConsent(ConsentSettings(-10), false)
                    }
                    consent = null
                } else {
                    consent = null
                }
                if (consent != null) {
                    Scion.ensureStarted(eventLogger)
                    eventLogger.applyConsent(consent, true)
                } else {
                    // When no manifest consent was applied, the stored settings are the ones
                    // recorded below.
                    consent = storedConsent
                }
                Scion.ensureStarted(eventLogger)
                val loggerScion = eventLogger.scion as Scion
                eventLogger.recordConsent(consent)
                prefs.checkThread()
                // DMA consent is chosen in this order. First, a manifest ad_user_data default that
                // has precedence. Next, with a GMP app id and stored source 0 or 30, an empty -10
                // consent. Last, with no GMP app id, launch-bundle values at source 30, applied
                // only if at least one is not UNINITIALIZED.
                val dmaSource = DmaConsent.parse(prefs.preferences().getString("dma_consent_settings", null)).source
                // The ad personalization default is only logged here, not applied.
                val adPersonalization = config.manifestConsent("google_analytics_default_allow_ad_personalization_signals", true)
                if (adPersonalization != uninitialized) {
                    Scion.ensureReady(logger)
                    debug.logArg(adPersonalization, "Default ad personalization consent from Manifest")
                }
                val adUserData = config.manifestConsent("google_analytics_default_allow_ad_user_data", true)
                if (adUserData != uninitialized && ConsentSettings.hasPrecedence(-10, dmaSource)) {
                    Scion.ensureStarted(eventLogger)
                    val map = EnumMap<ConsentType, ConsentValue>(ConsentType::class.java)
                    map.put(ConsentType.AD_USER_DATA, adUserData)
                    eventLogger.applyDmaConsent(DmaConsent(map, -10, null, null), true)
                } else if (!TextUtils.isEmpty(scion.identity().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    Scion.ensureStarted(eventLogger)
                    eventLogger.applyDmaConsent(DmaConsent(null as Boolean?, -10, null as Boolean?, null as String?), true)
                } else if (TextUtils.isEmpty(scion.identity().gmpAppId()) && launchArgs != null) {
                    val launchBundle = launchArgs.d
                    if (launchBundle != null && ConsentSettings.hasPrecedence(30, dmaSource)) {
                        val dmaConsent = DmaConsent.fromBundle(30, launchBundle)
                        var hasValue = false
                        for (value in dmaConsent.states.values) {
                            if (value as ConsentValue != uninitialized) {
                                hasValue = true
                                break
                            }
                        }
                        if (hasValue) {
                            Scion.ensureStarted(eventLogger)
                            eventLogger.applyDmaConsent(dmaConsent, true)
                        }
                    }
                }
                val tcfEnabled = config.manifestFlag("google_analytics_tcf_data_enabled")
                // A missing google_analytics_tcf_data_enabled flag counts as enabled.
                if (tcfEnabled == null || tcfEnabled) {
                    Scion.ensureReady(logger)
                    verbose.log("TCF client enabled.")
                    Scion.ensureStarted(eventLogger)
                    eventLogger.checkThread()
                    val tcfLogger = loggerScion.logger
                    Scion.ensureReady(tcfLogger)
                    tcfLogger.verbose.log("Register tcfPrefChangeListener.")
                    // The TCF task and listener are created once and then reused, so later
                    // registrations pass the same listener object.
                    if (eventLogger.tcfListener == null) {
                        eventLogger.tcfTask = DelayedTask(eventLogger, loggerScion, 2)
                        eventLogger.tcfListener = TcfPrefListener(eventLogger)
                    }
                    val scionPrefs = loggerScion.prefs
                    Scion.ensureSetUp(scionPrefs)
                    scionPrefs.tcfPreferences().registerOnSharedPreferenceChangeListener(eventLogger.tcfListener)
                    Scion.ensureStarted(eventLogger)
                    eventLogger.refreshTcf()
                }
                val firstOpen = prefs.firstOpenTime
                // First open time is written only when none is stored yet.
                if (firstOpen.get() == 0L) {
                    Scion.ensureReady(logger)
                    debug.logArg(startTime, "Persisting first open")
                    firstOpen.set(startTime)
                }
                Scion.ensureStarted(eventLogger)
                val diagnostics = eventLogger.consentDiagnostics
                // Stored consent diagnostics are cleared only when diagnostics are enabled and
                // report that a reset is needed.
                if (diagnostics.isEnabled() && diagnostics.needsReset()) {
                    val diagnosticsPrefs = (diagnostics.scion as Scion).prefs
                    Scion.ensureSetUp(diagnosticsPrefs)
                    diagnosticsPrefs.consentDiagnosticsPref.set(null)
                }

                // This branch covers the case where uploading is impossible but measurement is
                // enabled. Each missing permission is logged, and so is each disabled receiver or
                // service for non-instant apps outside the service side, before the final error.
                // If measurement is disabled, nothing is logged.
                if (!scion.canUpload()) {
                    if (scion.isEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            Scion.ensureReady(logger)
                            error.log("App is missing INTERNET permission")
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            Scion.ensureReady(logger)
                            error.log("App is missing ACCESS_NETWORK_STATE permission")
                        }
                        val appContext = scion.context
                        if (!PackageWrappers.of(appContext).isInstant() && !config.isServiceSide()) {
                            if (!ScionUtils.isReceiverEnabled(appContext)) {
                                Scion.ensureReady(logger)
                                error.log("AppMeasurementReceiver not registered/enabled")
                            }
                            if (!ScionUtils.isServiceEnabled(appContext)) {
                                Scion.ensureReady(logger)
                                error.log("AppMeasurementService not registered/enabled")
                            }
                        }
                        Scion.ensureReady(logger)
                        error.log("Uploading is not possible. App measurement disabled")
                    }
                } else {
                    if (!TextUtils.isEmpty(scion.identity().gmpAppId())) {
                        val gmpAppId = scion.identity().gmpAppId()
                        prefs.checkThread()
                        val storedAppId = prefs.preferences().getString("gmp_app_id", null)
                        val empty = TextUtils.isEmpty(gmpAppId)
                        val empty1 = TextUtils.isEmpty(storedAppId)
                        // A change is detected only when the current and stored GMP app ids are
                        // both non-empty and differ.
                        if (!empty && !empty1) {
                            Checks.requireText(gmpAppId)
                            if (gmpAppId != storedAppId) {
                                Scion.ensureReady(logger)
                                info.log("Rechecking which service to use due to a GMP App Id change")
                                prefs.checkThread()
                                prefs.checkThread()
                                // measurement_enabled is read before the whole preference file is
                                // cleared and written back afterward. The collection setting
                                // survives the clear while every other stored value is dropped.
                                val measurementEnabled: Boolean?
                                if (prefs.preferences().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.preferences().getBoolean("measurement_enabled", true)
                                } else {
                                    measurementEnabled = null
                                }
                                val editor = prefs.preferences().edit()
                                editor.clear()
                                editor.apply()
                                if (measurementEnabled != null) {
                                    prefs.checkThread()
                                    val editor2 = prefs.preferences().edit()
                                    editor2.putBoolean("measurement_enabled", measurementEnabled)
                                    editor2.apply()
                                }
                                // After an app id change, local data is reset and the service
                                // connection is restarted. First open is also reset to this
                                // launch, and the app instance id is cleared.
                                scion.localStore().reset()
                                scion.serviceClient.disconnect()
                                scion.serviceClient.reconnect()
                                firstOpen.set(startTime)
                                appInstanceId.set(null)
                            }
                        }
                        // The current id is saved on every run, so the next launch compares
                        // against it.
                        val latestAppId = scion.identity().gmpAppId()
                        prefs.checkThread()
                        val editor = prefs.preferences().edit()
                        editor.putString("gmp_app_id", latestAppId)
                        editor.apply()
                    }
                    // Without analytics storage consent, the stored app instance id is cleared
                    // before it is handed to the event logger.
                    if (!prefs.consentSettings().isGranted(analyticsStorage)) {
                        appInstanceId.set(null)
                    }
                    Scion.ensureStarted(eventLogger)
                    val cachedId = appInstanceId.get()
                    eventLogger.cachedAppInstanceId.set(cachedId)
                    // If the remote config class cannot be loaded, any stored active rollouts are
                    // cleared with a warning.
                    try {
                        utilsScion.context.classLoader.loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                    } catch (e: ClassNotFoundException) {
                        val rollouts = prefs.activeRollouts
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            Scion.ensureReady(logger)
                            logger.warning.log("Remote config removed with active feature rollouts")
                            rollouts.set(null)
                        }
                    }
                    if (!TextUtils.isEmpty(scion.identity().gmpAppId())) {
                        val enabled = scion.isEnabled()
                        val store = prefs.store
                        // deferred_analytics_collection is written only when it is absent and not
                        // configured elsewhere. Its value is the inverse of whether measurement is
                        // enabled.
                        if ((if (store == null) true else !store.contains("deferred_analytics_collection")) && !config.isDeferredConfigured()) {
                            prefs.setDeferredCollection(!enabled)
                        }
                        if (enabled) {
                            Scion.ensureStarted(eventLogger)
                            eventLogger.onEnabled()
                        }
                        val sessions = scion.sessions
                        Scion.ensureStarted(sessions)
                        sessions.timer.restart()
                        // Requests the app instance id into a fresh reference, then sends the
                        // stored consent state to the client.
                        scion.client().requestAppInstanceId(AtomicReference<String>())
                        scion.client().sendConsent(prefs.consentState.read())
                    }
                }
                w8.a()
                if (config.isEnabled(null, Flags.triggerUriFeature)) {
                    utils.checkThread()
                    if (utils.triggerSupport() == 1L) {
                        val bootDelaySeconds = (Flags.triggerFetchBootDelaySeconds.get(null) as Int).toLong()
                        val jitter = Random().nextInt(5000)
                        // The trigger fetch waits until the configured boot delay, plus 0 to 4999
                        // ms of jitter, has passed since boot, but always at least 500 ms.
                        // Example: a 60 s delay, 2000 ms jitter and 30000 ms uptime give 32000 ms;
                        // after an hour of uptime the delay is 500.
                        val delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime())
                        if (delay > 500L) {
                            Scion.ensureReady(logger)
                            debug.logArg(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis")
                        }
                        Scion.ensureStarted(eventLogger)
                        eventLogger.checkThread()
                        // The trigger task is created once and rescheduled on later runs.
                        if (eventLogger.triggerTask == null) {
                            eventLogger.triggerTask = DelayedTask(eventLogger, loggerScion, 0)
                        }
                        eventLogger.triggerTask.schedule(delay)
                    }
                }
                // initFinished is set last, only after every step above has finished without
                // throwing.
                prefs.initFinished.set(true)
                return
            }
            5 -> {
                // Kind 5 applies a conditional user property on the server side. A null value
                // clears it and any other value sets it. Both happen only when metadata exists for
                // the property's app id.
                val server = (this.target as ServiceBinder).server
                server.ensureReady()
                val property = this.payload as ConditionalProperty
                if (property.property.value() == null) {
                    val appId = property.appId
                    Checks.requireText(appId)
                    val metadata = server.appMetadata(appId)
                    if (metadata != null) {
                        server.clearProperty(property, metadata)
                    }
                } else {
                    val appId = property.appId
                    Checks.requireText(appId)
                    val metadata = server.appMetadata(appId)
                    if (metadata != null) {
                        server.setProperty(property, metadata)
                    }
                }
                return
            }
            6 -> {
                // Kind 6 answers a session id request through the payload receiver.
                val receiver = this.payload as n0_2
                val component: ScionComponent = this.target as EventLogger
                val scion = component.scion as Scion
                val sessions = scion.sessions
                Scion.ensureStarted(sessions)
                val sessionScion = sessions.scion as Scion
                val prefs = sessionScion.prefs
                Scion.ensureSetUp(prefs)
                val sessionId: Long?
                if (!prefs.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    val logger = sessionScion.logger
                    Scion.ensureReady(logger)
                    logger.notice.log("Analytics storage consent denied; will not get session id")
                    sessionId = null
                } else {
                    Scion.ensureSetUp(prefs)
                    val storedId = prefs.sessionId
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && storedId.get() != 0L) {
                        sessionId = storedId.get()
                    } else {
                        sessionId = null
                    }
                }
                if (sessionId != null) {
                    val utils = scion.utils
                    Scion.ensureSetUp(utils)
                    utils.sendLong(receiver, sessionId)
                } else {
                    try {
                        receiver.I(null)
                    } catch (e: RemoteException) {
                        val logger = scion.logger
                        Scion.ensureReady(logger)
                        logger.error.logArg(e, "getSessionId failed with exception")
                    }
                }
                return
            }
            7 -> {
                (this.target as EventLogger).setCollectionEnabled(this.payload as Boolean?, true)
                return
            }
            8 -> {
                // Kind 8 stores a proposed DMA consent only if its source has precedence over the
                // stored source, then sends it on to the service.
                val component: ScionComponent = this.target as EventLogger
                val scion = component.scion as Scion
                val prefs = scion.prefs
                val logger = scion.logger
                Scion.ensureSetUp(prefs)
                prefs.checkThread()
                prefs.checkThread()
                val stored = DmaConsent.parse(prefs.preferences().getString("dma_consent_settings", null))
                val proposed = this.payload as DmaConsent
                val source = proposed.source
                if (ConsentSettings.hasPrecedence(source, stored.source)) {
                    val editor = prefs.preferences().edit()
                    editor.putString("dma_consent_settings", proposed.serialized)
                    editor.apply()
                    Scion.ensureReady(logger)
                    logger.debug.logArg(proposed, "Setting DMA consent(FE)")
                    val host = component.scion as Scion
                    // A client that supports DMA gets a ClientTask. Otherwise a metadata update is
                    // queued only when the service is available, so with neither, the consent is
                    // saved but not sent.
                    if (host.client().supportsDma()) {
                        val client = host.client()
                        client.checkThread()
                        client.checkInitialized()
                        client.enqueue(ClientTask(client, 1))
                    } else {
                        val client = host.client()
                        client.checkThread()
                        client.checkInitialized()
                        if (client.isServiceAvailable()) {
                            val metadata = client.appMetadata(false)
                            client.enqueue(MetadataTask(client, metadata))
                        }
                    }
                } else {
                    Scion.ensureReady(logger)
                    logger.info.logArg(source, "Lower precedence consent source ignored, proposed source")
                }
                return
            }
            9 -> {
                // Kind 9 sets the event logger's interceptor from the payload, which may be null.
                val eventLogger = (this.target as AppMeasurementDynamiteService).a.eventLogger
                Scion.ensureStarted(eventLogger)
                eventLogger.setInterceptor(this.payload as EventInterceptor?)
                return
            }
            10 -> {
                // In kind 10 the payload is the EventLogger and the target is the new id, the
                // reverse of most kinds.
                val scion = (this.payload as EventLogger).scion as Scion
                val identity = scion.identity()
                val newId = this.target as String?
                val currentId = identity.externalId
                // The identity is invalidated only when an existing id is replaced by a different
                // one. Example: "a" to "b" invalidates; null to "a", or "a" to "a", does not.
                val changed = currentId != null && currentId != newId
                identity.externalId = newId
                if (changed) {
                    scion.identity().invalidate()
                }
                return
            }
            11 -> {
                // Kind 11 sends the current screen to the bound service. When no service is bound,
                // only an error is logged.
                val client = this.target as ServiceClient
                val service = client.service
                val scion = client.scion as Scion
                if (service == null) {
                    val logger = scion.logger
                    Scion.ensureReady(logger)
                    logger.error.log("Failed to send current screen to service")
                } else {
                    try {
                        val screen = this.payload as ScreenInfo?
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, scion.context.packageName)
                        } else {
                            service.setCurrentScreen(screen.timestamp, screen.screenName, screen.screenClass, scion.context.packageName)
                        }
                        // onServiceUsed is called only after a successful send.
                        client.onServiceUsed()
                    } catch (e: RemoteException) {
                        val logger = scion.logger
                        Scion.ensureReady(logger)
                        logger.error.logArg(e, "Failed to send current screen to the service")
                    }
                }
                return
            }
            12 -> {
                ((this.target as BoundConnection).owner as ServiceClient).onServiceDisconnected(this.payload as ComponentName?)
                return
            }
            13 -> {
                scheduleRetry()
                return
            }
            14 -> {
                // Kind 14 adds the target task to the server's pending list, creating the list on
                // first use, then runs pending tasks on the scheduler thread.
                val server = this.payload as ScionServer
                server.ensureReady()
                val task = this.target as Runnable
                server.scheduler().checkThread()
                if (server.pendingTasks == null) {
                    server.pendingTasks = ArrayList()
                }
                server.pendingTasks.add(task)
                server.runPending()
                return
            }
            15 -> {
                onJobFinished()
                return
            }
            16 -> {
                removeListener()
                return
            }
            17 -> {
                publishEvent()
                return
            }
            18 -> {
                detachAndRemove()
                return
            }
            19 -> {
                runAndRelease()
                return
            }
            20 -> {
                registerTrigger()
                return
            }
            21 -> {
                adjustMapPadding()
                return
            }
            22 -> {
                notifyResult()
                return
            }
            23 -> {
                deliverHit()
                return
            }
            24 -> {
                onServiceConnected()
                return
            }
            25 -> {
                onServiceDisconnected()
                return
            }
            26 -> {
                evaluateEvent()
                return
            }
            27 -> {
                initContainerRuntime()
                return
            }
            28 -> {
                loadPreview()
                return
            }
            else -> {
                // Any other kind sends the payload event to every loaded container by queueing a
                // kind 26 task on each loader's executor. With no containers, it only logs an
                // error.
                val containers = (this.target as TagBackend).containers as HashMap<*, *>
                if (containers.isEmpty()) {
                    TagLog.error("TagManagerBackend emit called without loaded container.")
                } else {
                    for (loader in containers.values as Collection<ContainerLoader>) {
                        val event = this.payload as TagEvent
                        // The four-argument constructor takes the target before the payload. So
                        // the loader becomes the target and the event the payload, as kind 26
                        // expects.
                        val task = TaskRunnable(26, loader, event, false)
                        loader.executor.execute(task)
                    }
                }
                return
            }
        }
    }

    /**
     * Only kinds 0 and 20 have their own text; every other kind uses the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            0 -> {
                val type = TaskRunnable::class.java
                val builder = StringBuilder()
                // Kind 0 text is this class's name followed by the callback target.
                Strings.appendClassName(type, builder, ",")
                return builder.append(target as ResultCallback).toString()
            }
            20 -> {
                val helper = com.bumptech.glide.f_2.b(this)
                val callback = target as TriggerCallback
                // For kind 20, a new Holder carrying the callback is linked after the helper's
                // current tail and becomes the new tail, before the helper's text is built.
                val holder = Holder()
                (helper.tail as Holder).next = holder
                helper.tail = holder
                holder.value = callback
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    // Takes target before payload
    constructor(kind: Int, target: Any?, payload: Any?, swapped: Boolean) : this(kind, payload, target)

    /**
     * Takes the kind last; the first argument is discarded.
     */
    constructor(ignored: Any?, payload: Any?, target: Any?, kind: Int) : this(kind, payload, target)

    /**
     * Fixes kind 3, with the referrer service as payload and the connection as target; the third
     * argument is discarded.
     */
    constructor(connection: ReferrerConnection?, referrerService: b0_2?, ignored: ReferrerConnection?) : this(3, referrerService, connection)

    /**
     * Fixes kind 6, with the receiver as payload and the event logger as target.
     */
    constructor(eventLogger: EventLogger, receiver: n0_2?) : this(6, receiver, eventLogger)

    /**
     * Fixes kind 11, with the screen as payload and the client as target.
     */
    constructor(client: ServiceClient, screen: ScreenInfo?) : this(11, screen, client)
}
