/*
 * One class stands in for many small callbacks. It switches on the integer kind fixed at
 * construction, so a single type serves as mapper, predicate, binder, toggle listener, component
 * factory, subscription source and two-argument function. In transform, kinds wrap, unwrap or
 * encode a value. In onStateChanged, they either collect stored error or crash-shield reports into
 * uploads, install a default crash handler, or start a periodic watchdog check. The pair methods
 * build, compare and consume list snapshots and guarded values. An instance keeps only kind; all
 * other state lives in shared singletons.
 */
package app.dispatch6

import android.util.Log
import app.analysis.ErrorAnalyzer
import app.arch.ValueMapper
import app.binding.BoundView
import app.binding.ItemBinder
import app.crash.CrashHandler
import app.drawable.ImageCaptureUseCase
import app.emitter.SignalEmitter
import app.errors.ErrorReport
import app.event.StartupEvent
import app.event.EnumObjectEvent11
import app.features.Feature
import app.features.FeatureCallback
import app.features.FeatureManager
import app.features.FeatureUtils
import app.files.NameFilter
import app.labels.LabelPair
import app.lookup.ComponentLookup
import app.connection.MappingFunction
import app.money.ItemComparison
import app.money.ListSnapshot
import app.notify.ToggleListener
import app.ordering.OrderComparator
import app.payload.OpaquePayload
import app.payment3.Condition
import app.payment3.Function3
import app.payment3.PairCondition
import app.payment3.PairFunction
import app.reactive.GuardedValue
import app.registry.ComponentProvider
import app.reports.ReportCallback
import app.reports.ReportData
import app.requests.RequestFactory
import app.results.ResultMarker
import app.sdk.Request
import app.sdk.RequestBatch
import app.sdk.Sdk
import app.sdk.SdkState
import app.sessions.SessionCodec
import app.sessions.SessionEventKind
import app.sessions.SessionRecord
import app.shield.ShieldManager
import app.source.SourceOnSubscribe
import app.state.StateSnapshot
import app.payment3.Rx
import app.task.TaskCallback
import app.tasks.BatchTask
import app.rx.SharedInstance
import app.views.LabelRowHolder
import app.payment.screens.WalletItem
import app.watchdog.Watchdog
import app.watchdog.WatchdogMonitor
import com.google.android.gms.internal.mlkit_vision_face_bundled.be_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.sb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.yd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.zd_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * kind chooses the branch in each method that switches on it, and any kind without its own branch
 * falls into that method's else case. One instance can therefore answer several interfaces with
 * unrelated behavior.
 */
class MultiCallback(@JvmField val kind: Int) : Function3, Condition, ItemBinder, ValueMapper, FeatureCallback,
    ToggleListener, ComponentProvider, SourceOnSubscribe, PairFunction, PairCondition {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(o: Any?, kind: Int) : this(kind)

    /**
     * Each branch casts o to the type it expects, so input of the wrong type throws
     * ClassCastException. Kind 27 and every unlisted kind wrap o in a GuardedValue.
     */
    override fun transform(o: Any?): Any? {
        when (kind) {
            27 -> return GuardedValue(o)
            17 -> {
                // Kind 17 encodes the session record as JSON with the shared encoder and returns
                // its UTF-8 bytes. The logged event type is always SESSION_START, whatever the
                // record holds.
                val message = o as SessionRecord
                val messageJson: String = SessionCodec.encoder.encode(message)
                val eventType = SessionEventKind.SESSION_START
                Log.d("FirebaseSessions", "Session Event Type: ${eventType.name}")
                return messageJson.toByteArray(Charsets.UTF_8)
            }
            // Kinds 7 and 8 read the payload's target as a StateSnapshot and return its primary or
            // secondary item, empty when that item is null.
            7 -> return Optional.ofNullable(
                ((o as OpaquePayload).target as StateSnapshot).primaryItem
            )
            8 -> return Optional.ofNullable(
                ((o as OpaquePayload).target as StateSnapshot).secondaryItem
            )
            // orElse evaluates its argument eagerly, so Rx.just runs even when the value is
            // present. An empty Optional yields that SharedInstance result.
            0 -> return (o as Optional<Any?>).map(MappingFunction(null, 13))
                .orElse(Rx.just(SharedInstance.INSTANCE))
            // Kind 21 ignores its input and returns a success that wraps the shared marker.
            21 -> return Rx.success(ResultMarker.instance)
            11 -> {
                // Reading the field makes sure its class is initialized.
                val defaultConfig = ImageCaptureUseCase.defaultConfig
                // Kind 11 always yields null.
                return null
            }
            22 -> {
                // Kind 22 needs a present Optional, because get() throws NoSuchElementException on
                // an empty one. The value becomes the payload of an app-update availability event.
                val optional = o as Optional<*>
                return EnumObjectEvent11(StartupEvent.AVAILABLE_SHOW_APP_UPDATE, optional.get())
            }
            // Kind 4 wraps the input; a null input throws on the cast to Any.
            4 -> return Optional.of(o as Any)
            else -> return GuardedValue(o)
        }
    }

    /**
     * Every kind returns the input Boolean unchanged, and a null or non-Boolean input throws on
     * the cast.
     */
    override fun test(o: Any?): Boolean {
        val b = o as Boolean
        when (kind) {
            1 -> return b
            2 -> return b
            3 -> return b
            5 -> return b
            6 -> return b
            else -> return b
        }
    }

    /**
     * Every branch does nothing when b is false.
     */
    override fun onStateChanged(b: Boolean) {
        when (kind) {
            13 -> {
                if (b) {
                    val sdk = Sdk.instance
                    // Kind 13 uploads stored error reports, but only when the SDK is ready and
                    // reporting is not restricted.
                    if (SdkState.isReady() && !FeatureUtils.isReportingRestricted()) {
                        val reportDir = be_2.c()
                        val reportFiles: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            // A null directory, or listFiles returning null, gives an empty array,
                            // so an empty batch is posted.
                            reportDir.listFiles(NameFilter(6)) ?: arrayOf()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in reportFiles) {
                            val report = ErrorReport()
                            val name = file.name
                            report.fileName = name
                            val json = be_2.f(name)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // optLong falls back to 0, so timestamp is set whenever JSON was read.
                            // A file is dropped only when its JSON is missing or lacks
                            // error_message.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting comes before truncation, so the comparator decides which 1000
                        // are kept; with 1200 valid files, the first 1000 in sorted order are
                        // sent. The callback still receives the full list.
                        reports.sortWith(OrderComparator(13))
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 reports are sent.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        be_2.g("error_reports", array, ReportCallback(reports, 1))
                    }
                }
                return
            }
            12 -> {
                if (b) {
                    // Kind 12 holds CrashHandler.lock while it checks and sets the installed
                    // handler, so two concurrent enables cannot both install one; the later call
                    // only logs a warning.
                    synchronized(CrashHandler.lock) {
                        val sdk = Sdk.instance
                        if (SdkState.isReady()) {
                            ErrorAnalyzer.start()
                        }
                        if (CrashHandler.installed != null) {
                            Log.w("ha.a", "Already enabled!")
                        } else {
                            // The current default handler must be read before it is replaced,
                            // because after setDefaultUncaughtExceptionHandler it can no longer be
                            // read.
                            val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(previousHandler)
                            CrashHandler.installed = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // Crash-shield reports are gathered only when that feature is on.
                    // ShieldManager.enabled is set afterwards even if the SDK is not ready and
                    // nothing is sent.
                    if (FeatureManager.isEnabled(Feature.CrashShield)) {
                        yd_2.a = true
                        if (SdkState.isReady() && !FeatureUtils.isReportingRestricted()) {
                            val crashReportFiles2 = be_2.c()
                            val reportFiles2: Array<File> = if (crashReportFiles2 == null) {
                                arrayOf()
                            } else {
                                crashReportFiles2.listFiles(NameFilter(5)) ?: arrayOf()
                            }
                            val reportsArray2 = ArrayList<Request>()
                            for (file2 in reportFiles2) {
                                val report2: ReportData = zd_2.d(file2)
                                // Each valid report becomes a POST of its text under crash_shield
                                // to the path applicationId/instruments; an applicationId of 123
                                // gives 123/instruments.
                                if (report2.isValid()) {
                                    val param2 = JSONObject()
                                    // A JSONException while filling the parameters skips only that
                                    // report, without logging.
                                    try {
                                        param2.put("crash_shield", report2.toString())
                                        val format4 = Request.tag
                                        val formatString2 = "%s/instruments"
                                        val argument2 = Sdk.applicationId()
                                        val args2 = arrayOf<Any?>(argument2)
                                        val format5 = String.format(formatString2, *args2)
                                        val request = RequestFactory.newPost(
                                            null,
                                            format5,
                                            param2,
                                            ReportCallback(report2, 0)
                                        )
                                        reportsArray2.add(request)
                                    } catch (e: JSONException) {
                                        // ignore
                                    }
                                }
                            }
                            // With no requests nothing is sent; otherwise all requests run
                            // together as one batch task on the SDK executor.
                            if (reportsArray2.isNotEmpty()) {
                                val requests2 = RequestBatch(reportsArray2)
                                val format6 = Request.tag
                                sb_2.b(requests2)
                                BatchTask(requests2).executeOnExecutor(
                                    Sdk.executor(),
                                    *(arrayOfNulls<Void>(0))
                                )
                            }
                        }
                        ShieldManager.enabled = true
                    }
                    FeatureManager.isEnabled(Feature.ThreadCheck)
                }
                return
            }
            else -> {
                // Any other kind starts the watchdog at most once per process. The class lock
                // serializes concurrent callers, and getAndSet(true) lets only the first one
                // through.
                if (b) {
                    val started = Watchdog.started
                    val watchdogClass = Watchdog::class.java
                    synchronized(watchdogClass) {
                        if (!ShieldManager.isDisabled(watchdogClass)) {
                            try {
                                if (!Watchdog.started.getAndSet(true)) {
                                    val sdk = Sdk.instance
                                    if (SdkState.isReady()) {
                                        Watchdog.prepare()
                                    }
                                    val counter = WatchdogMonitor.counter
                                    if (!ShieldManager.isDisabled(WatchdogMonitor::class.java)) {
                                        try {
                                            // The check runs at once and then 500 ms after each
                                            // run finishes, because a fixed delay counts from the
                                            // end of a run, not its start.
                                            WatchdogMonitor.scheduler.scheduleWithFixedDelay(
                                                WatchdogMonitor.checkTask,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            // A scheduling failure is reported under the monitor's
                                            // class, so the outer catch never sees it.
                                            ShieldManager.handle(WatchdogMonitor::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any other throwable from preparing is handed to ShieldManager
                                // under the watchdog class instead of reaching the toggle caller.
                                ShieldManager.handle(watchdogClass, e)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * p0 must be a LabelPair and p1 a LabelRowHolder, or the casts throw; each text goes to the
     * matching view.
     */
    override fun bind(p0: Any?, p1: BoundView) {
        val labels = p0 as LabelPair
        val holder = p1 as LabelRowHolder
        val primaryView = holder.primaryView
        val value1 = labels.primaryText
        primaryView.setText(value1)
        val secondaryView = holder.secondaryView
        val value2 = labels.secondaryText
        secondaryView.setText(value2)
    }

    /**
     * Ignores kind, so every instance subscribes the same way.
     */
    override fun subscribe(emitter: SignalEmitter) {
        // The emitter is notified when the token task completes, whether it succeeds or fails.
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any>).addOnCompleteListener(TaskCallback(emitter, 0))
    }

    /**
     * Kind 19 uses one registrar factory, and every other kind uses the other.
     */
    override fun create(componentContainer: ComponentLookup): Any? {
        when (kind) {
            19 -> return FirebaseSessionsRegistrar.b(componentContainer)
            else -> return FirebaseSessionsRegistrar.a(componentContainer)
        }
    }

    /**
     * Two snapshots match when both item lists are null, or both have equal size and sameItem
     * holds at each index, and their stamps are equal under Objects.equals. For example, [a,b] and
     * [a,c] with sameItem(b,c) true and stamps 5 and 5 give true. A size 2 list against a size 3
     * list returns false before the stamps are compared.
     */
    override fun test(o: Any?, o1: Any?): Boolean {
        val key1 = o as ListSnapshot
        val key2 = o1 as ListSnapshot
        val impression1 = key1.items as List<*>?
        val impression2 = key2.items as List<*>?
        if (impression1 == null) {
            if (impression2 != null) {
                return false
            }
        } else {
            if (impression2 == null) {
                return false
            }
            val source = impression1
            val impressions = impression2
            if (source.size != impressions.size ||
                !source.indices.all { ItemComparison.sameItem(source[it] as WalletItem, impressions[it] as WalletItem) }
            ) {
                return false
            }
        }
        return Objects.equals(key1.stamp, key2.stamp)
    }

    /**
     * Kind 24 builds a snapshot from a list and a Long stamp, and kind 26 returns its first
     * argument as a snapshot.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        when (kind) {
            24 -> return ListSnapshot(o as List<*>, o1 as Long)
            26 -> return o as ListSnapshot
            else -> {
                // Every other kind consumes a GuardedValue. The guard is marked done even when o1
                // is false, so apply(g, false) followed by apply(g, true) returns empty both
                // times.
                val guard = o as GuardedValue
                var value: Optional<Any> = Optional.empty()
                // The value is handed out only once.
                if ((o1 as Boolean) && !guard.done) {
                    // guard.value must be non-null here, because Optional.of rejects null.
                    value = Optional.of(guard.value)
                }
                guard.done = true
                return value
            }
        }
    }
}
