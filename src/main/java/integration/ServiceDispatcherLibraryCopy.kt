/*
 * LIBRARY COPY, OUT OF THE BUILD FOR GOOD. This file holds library code that R8 had merged into
 * ServiceDispatcher (integration/ServiceDispatcher.kt) in the original app, cut out of that file
 * unchanged in its text:
 * - onSurfaceRequested: CameraX's PreviewView surface provider (camera-view PreviewView: it sets
 *   the view's camera info, picks a SurfaceView or TextureView implementation, follows the stream
 *   state and adds the overlay), writing the view's internal fields;
 * - subscribe: Firebase In-App Messaging's analytics events flowable (the "fiam" analytics
 *   connector listener);
 * - findKotlinClass: kotlin-reflect's ReflectKotlinClassFinder (class lookup by ClassId through a
 *   class loader);
 * - logEvent, logEventInternal, recordEventTimestamp, isTimestampExpired, hasRecordedTimestamp,
 *   fromSingleChar: Firebase/Play services measurement internals (its log bridge, the client-side
 *   event logging, the install-referrer timestamp in its preferences, consent codes);
 * - the kind-2 constructor with onSubscribe/onComplete/onError: RxJava's onErrorComplete inner
 *   observer (errors passed on as a completion);
 * - kinds 20 and 22 of constructor(kind): CameraX camera2 internals (its
 *   ExtraSupportedSurfaceCombinationsQuirk lookup, and its API 28 / legacy compat delegate).
 * The libraries on the class path run their own copies of this code (or, for those on no jar, the
 * app never uses them); nothing in the app creates these kinds or calls these members. It stays
 * out of the build: it reads the libraries' private members and internal classes and does not
 * compile.
 */
package integration

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.content.ContextCompat
import camera.PendingSurfaceRequest
import camera.SurfaceRequest
import com.google.android.gms.internal.mlkit_vision_face_bundled.b0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.w0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.x0_2
import common.AnalyticsEventsBridge
import common.LogChannel
import common.PendingAction
import components.ServiceComponent
import emitters.FlowableEmitter
import fallback.LegacyDelegate
import flowables.FlowableOnSubscribe
import logs.TagLogger as Logger
import lookup.KotlinClassResult
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.Engine
import measurement.EventRecorder
import measurement.EventTask
import measurement.Flags
import measurement.LogBridge
import measurement.MeasurementService
import metadata.MetadataVersion
import names.ClassId
import observers.CompletableCallbacks
import observers.CompletableObserver
import operators.CompletableOperator
import platform.Api28Delegate
import preview.PreviewImplementation
import preview.PreviewLayout
import preview.StreamStateObserver
import preview.SurfaceViewPreviewImplementation
import preview.TexturePreviewImplementation
import quirks.DeviceQuirks
import runnables.TaggedRunnable
import subscriptions.Subscription
import threeds.CallbackAdapter
import util.Threads
import java.util.concurrent.atomic.AtomicReference

// CameraX PreviewView surface provider (camera.SurfaceRequest, target is the PreviewView).
fun ServiceDispatcher.onSurfaceRequested(request: PendingSurfaceRequest) {
    if (!Threads.isMainThread()) {
        // Off the main thread the request is re-posted to the view's main executor and handled
        // there, so everything below runs only on the main thread.
        ContextCompat.getMainExecutor((target as PreviewLayout).context).execute(TaggedRunnable(3, this, request))
        return
    }
    Logger.debug("PreviewView", "Surface requested by Preview.")
    val camera = request.camera
    (target as PreviewLayout).cameraInfo = camera.getCameraInfo()
    val meteringPointFactory = (target as PreviewLayout).meteringPointFactory
    val rect = camera.getCameraInfo().getSensorRect()
    Rational(rect.width(), rect.height())
    // The sensor rect is written while holding the factory's own monitor.
    synchronized(meteringPointFactory) {
        meteringPointFactory.sensorRect = rect
    }
    request.setTransformationInfoListener(
        ContextCompat.getMainExecutor((target as PreviewLayout).context),
        PendingAction(this, camera, request, 6)
    )
    val layout = target as PreviewLayout
    val currentImplementation = layout.implementation
    val mode = layout.implementationMode
    // An existing surface-view implementation is kept unless this request needs a texture one;
    // any other implementation is replaced.
    if (currentImplementation !is SurfaceViewPreviewImplementation || PreviewLayout.needsTextureImplementation(request, mode)) {
        val owner = target as PreviewLayout
        val implementation: PreviewImplementation
        if (PreviewLayout.needsTextureImplementation(request, owner.implementationMode)) {
            val view = target as PreviewLayout
            val textureImplementation = TexturePreviewImplementation(view, view.transform)
            implementation = textureImplementation
            // A new texture implementation starts unreleased with an empty pending reference.
            textureImplementation.released = false
            textureImplementation.pendingReference = AtomicReference()
        } else {
            val view = target as PreviewLayout
            implementation = SurfaceViewPreviewImplementation(view, view.transform)
        }
        owner.implementation = implementation
    }
    val observerOwner = target as PreviewLayout
    // Built after the implementation choice so the observer gets the implementation now in
    // use.
    val observer = StreamStateObserver(camera.getCameraInfo(), observerOwner.streamState, observerOwner.implementation)
    (target as PreviewLayout).activeStreamStateObserver.set(observer)
    camera.getCameraState().addObserver(ContextCompat.getMainExecutor((target as PreviewLayout).context), observer)
    (target as PreviewLayout).implementation.onSurfaceRequested(request, PendingAction(this, observer, camera, 7))
    val parent = target as PreviewLayout
    // The overlay is added only when it is not already a child, so repeated surface requests
    // never add it twice.
    if (parent.indexOfChild(parent.overlayView) == -1) {
        val host = target as PreviewLayout
        host.addView(host.overlayView)
    }
}

// Firebase In-App Messaging analytics events flowable (flowables.FlowableOnSubscribe).
fun ServiceDispatcher.subscribe(emitter: FlowableEmitter) {
    b0_2.b("Subscribing to analytics events.")
    val bridge = target as AnalyticsEventsBridge
    val connector = bridge.connector
    val listener = CallbackAdapter(3, false)
    listener.emitter = emitter
    // The registration handle is kept on the bridge; a later subscribe overwrites it.
    bridge.handle = connector.registerListener("fiam", listener)
}

// kotlin-reflect ReflectKotlinClassFinder (kind 11, target is the ClassLoader).
fun ServiceDispatcher.findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassResult? {
    // Nested names use '$'. For example, package a.b with Outer.Inner gives "a.b.Outer$Inner";
    // in the root package it is just "Outer$Inner".
    val relativeName = classId.relativeClassName.unsafeName.text.replace('.', '$')
    val packageFqName = classId.packageFqName
    val className = if (!packageFqName.unsafeName.isRoot()) "$packageFqName.$relativeName" else relativeName
    val klass = w0_2.b(target as ClassLoader, className)
    // Null when either lookup step yields null.
    if (klass != null) {
        val kotlinClass = x0_2.a(klass)
        if (kotlinClass != null) {
            return KotlinClassResult(kotlinClass)
        }
    }
    return null
}

// Measurement internals: log bridge, client-side event logging, install-referrer timestamp.
fun ServiceDispatcher.logEvent(level: Int, message: String, args: List<*>, fromService: Boolean, fromClient: Boolean) {
    val bridge: ServiceComponent = target as LogBridge
    // Level 1 is debug, 2 is error, 4 is info and 5 is warn; 3 and any other level use the
    // default log.
    val index = level - 1
    val channel: LogChannel
    if (index != 0) {
        if (index != 1) {
            if (index != 3) {
                if (index != 4) {
                    val logger = (bridge.service as MeasurementService).logger
                    MeasurementService.checkComponent(logger)
                    channel = logger.defaultLog
                } else if (fromService) {
                    val logger = (bridge.service as MeasurementService).logger
                    MeasurementService.checkComponent(logger)
                    channel = logger.warnServiceLog
                } else if (!fromClient) {
                    val logger = (bridge.service as MeasurementService).logger
                    MeasurementService.checkComponent(logger)
                    channel = logger.warnClientLog
                } else {
                    val logger = (bridge.service as MeasurementService).logger
                    MeasurementService.checkComponent(logger)
                    channel = logger.warnLog
                }
            } else {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.checkComponent(logger)
                channel = logger.infoLog
            }
        } else if (fromService) {
            val logger = (bridge.service as MeasurementService).logger
            MeasurementService.checkComponent(logger)
            channel = logger.errorServiceLog
        } else if (!fromClient) {
            val logger = (bridge.service as MeasurementService).logger
            MeasurementService.checkComponent(logger)
            channel = logger.errorClientLog
        } else {
            val logger = (bridge.service as MeasurementService).logger
            MeasurementService.checkComponent(logger)
            channel = logger.errorLog
        }
    } else {
        val logger = (bridge.service as MeasurementService).logger
        MeasurementService.checkComponent(logger)
        channel = logger.debugLog
    }
    // With 0 or more than 3 args only the message is logged and the args are dropped. The
    // message goes last for one or two args and first for three.
    val size = args.size
    if (size != 1) {
        if (size != 2) {
            if (size != 3) {
                channel.log(message)
                return
            }
            channel.logWithThreeArgs(message, args[0], args[1], args[2])
            return
        }
        channel.logWithTwoArgs(args[0], args[1], message)
        return
    }
    channel.logWithArg(args[0], message)
}

fun ServiceDispatcher.logEventInternal(origin: String?, name: String?, bundle: Bundle?) {
    when (kind) {
        // Kind 14 accepts only an empty origin. It records an "_err" event under origin "auto"
        // with the current time.
        14 -> {
            val recorder = target as EventRecorder
            if (!TextUtils.isEmpty(origin)) {
                throw IllegalStateException("Unexpected call on client side")
            }
            recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            return
        }
        else -> {
            val engine = target as Engine
            // With no origin the event is dropped; the error is logged only when a service is
            // present.
            if (TextUtils.isEmpty(origin)) {
                val service = engine.service
                if (service != null) {
                    val logger = service.logger
                    MeasurementService.checkComponent(logger)
                    logger.errorLog.logWithArg(name, "AppId not known when logging event")
                }
            } else {
                // Events with an origin are handed to the worker thread, not recorded here.
                engine.getWorker().post(EventTask(this, origin, name, bundle, 8))
            }
            return
        }
    }
}

fun ServiceDispatcher.recordEventTimestamp(bundle: Bundle, origin: String) {
    val service = target as MeasurementService
    val scheduler = service.scheduler
    val prefs = service.prefs
    MeasurementService.checkComponent(scheduler)
    // Must run on the scheduler's thread; nothing is stored while the service is disabled.
    scheduler.checkOnThread()
    if (!service.isDisabled()) {
        val encoded: String?
        if (bundle.isEmpty) {
            encoded = null
        } else {
            // For example, an empty origin with bundle {a="1"} encodes as "auto?a=1".
            val path = if (origin.isEmpty()) "auto" else origin
            val builder = Uri.Builder()
            builder.path(path)
            for (key in bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key))
            }
            encoded = builder.build().toString()
        }
        if (!TextUtils.isEmpty(encoded)) {
            MeasurementService.checkInitialized(prefs)
            // The referrer and its timestamp are written together, so the timestamp always
            // dates the stored referrer.
            prefs.referrerPref.set(encoded)
            val timestampPref = prefs.referrerTimestampPref
            timestampPref.set(System.currentTimeMillis())
        }
    }
}

fun ServiceDispatcher.isTimestampExpired(): Boolean {
    if (hasRecordedTimestamp()) {
        val service = target as MeasurementService
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = service.prefs
        MeasurementService.checkInitialized(prefs)
        // The age must be strictly greater than the TTL. With a TTL of 1000 and a timestamp of
        // 5000, time 6001 is expired and 6000 is not.
        if (currentTimeMillis - prefs.referrerTimestampPref.get() > service.config.getLong(null, Flags.TIMESTAMP_TTL)) {
            return true
        }
    }
    return false
}

fun ServiceDispatcher.hasRecordedTimestamp(): Boolean {
    val prefs = (target as MeasurementService).prefs
    MeasurementService.checkInitialized(prefs)
    // A stored value of 0 or below counts as no timestamp.
    return prefs.referrerTimestampPref.get() > 0L
}

// Measurement consent codes (companion member of ServiceDispatcher).
object ServiceDispatcherConsent {
    @JvmStatic
    fun fromSingleChar(value: String?): ServiceDispatcher {
        // Null, empty or multi-character input maps to UNINITIALIZED; a single character is
        // looked up with ConsentCodes.fromCode.
        val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) ConsentCodes.fromCode(value[0]) else ConsentStatus.UNINITIALIZED
        return ServiceDispatcher(status, 12)
    }
}

// RxJava onErrorComplete inner observer (kind 2): the constructor and callbacks as they stood.
class ServiceDispatcherCompletableObserver : CompletableObserver, CompletableCallbacks {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(operator: CompletableOperator, observer: CompletableObserver) {
        kind = 2
        target = observer
    }

    override fun onSubscribe(subscription: Subscription) {
        (target as CompletableObserver).onSubscribe(subscription)
    }

    override fun onComplete() {
        (target as CompletableObserver).onComplete()
    }

    // Errors are passed on as a plain completion.
    override fun onError(e: Throwable) {
        (target as CompletableObserver).onComplete()
    }
}

// Branches of constructor(kind), as they stood in its `target = when (kind)`.
fun ServiceDispatcher.Companion.kind20(kind: Int): Any? = when (kind) {
    20 -> DeviceQuirks.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
    else -> null
}

fun ServiceDispatcher.Companion.kind22(kind: Int): Any? = when (kind) {
    22 -> if (Build.VERSION.SDK_INT >= 28) Api28Delegate() else LegacyDelegate(14)
    else -> null
}
