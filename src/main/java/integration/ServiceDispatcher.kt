package integration

import adapters.ArrayFunctionAdapter

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.work.impl.WorkDatabase

import com.google.firebase.FirebaseApp

import camera.PendingSurfaceRequest
import camera.SurfaceRequest

import captcha.InvalidConfigException
import captcha.NetworkErrorException

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage as SignInStorage
import com.google.android.gms.internal.mlkit_vision_face_bundled.b0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.w0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.x0_2
import com.google.android.gms.tasks.Tasks
import com.lanviren.taxi.driver.DriverApp

import common.AnalyticsEventsBridge
import common.LogChannel
import common.Lookup
import common.PendingAction

import androidx.core.content.ContextCompat

import components.ServiceComponent

import config.ConfigValues

import crypto.CryptoException

import disposables.CompositeDisposable

import emitters.FlowableEmitter

import fallback.LegacyDelegate

import features.FeatureDependency

import flowables.FlowableOnSubscribe

import functions.ArrayFunction

import functions.Transformer

import hashing.HashFunction

import holders.ComponentHolder

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import com.nimbusds.jose.JOSEException as JoseException

import com.nimbusds.jose.util.JSONObjectUtils

import com.nimbusds.jose.jwk.ECKey as EcKey

import logs.TagLogger as Logger

import lookup.KotlinClassResult

import mappers.ConfigMapper

import mapping.ObservableMap

import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.Engine
import measurement.EventRecorder
import measurement.EventTask
import measurement.Flags
import measurement.LogBridge
import measurement.MeasurementService

import metadata.MetadataVersion

import app.di.AppComponent

import names.ClassId

import observers.CompletableCallbacks
import observers.CompletableObserver

import operators.CompletableOperator

import org.json.JSONException
import org.json.JSONObject

import platform.Api28Delegate

import preview.PreviewImplementation
import preview.PreviewLayout
import preview.StreamStateObserver
import preview.SurfaceViewPreviewImplementation
import preview.TexturePreviewImplementation

import quirks.DeviceQuirks

import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigListener
import remoteconfig.RemoteConfigSettings
import remoteconfig.RouteInfo

import remoteconfigvalues.ConfigValueImpl

import com.stripe.android.stripe3ds2.observability.ErrorReporter

import runnables.TaggedRunnable

import sessions.SessionState

import sessionstate.SessionStateImpl

import single.Single

import sources.UpdateSource

import subscriptions.Subscription

import threeds.AcsData
import threeds.CallbackAdapter

import util.Plugins
import util.Threads

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
class ServiceDispatcher : CompletableObserver, CompletableCallbacks, SurfaceRequest, HashFunction,
    FlowableOnSubscribe, ConfigValues, Transformer {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onSurfaceRequested(request: PendingSurfaceRequest) {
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

    override fun apply(input: Any?): Any? {
        when (kind) {
            // Kind 23 passes the single input as a one-element array.
            23 -> return ((target as ArrayFunctionAdapter).function as ArrayFunction).apply(arrayOf(input))
            else -> {
                // Every other kind expects a Throwable; any other input fails this cast.
                val error = input as Throwable
                // A cancellation carries the original failure as its cause.
                val cause = (if (error is CancellationException) error.cause else null) ?: error
                val result: Single<Any>
                // Messages are matched ignoring case against the unwrapped cause, but the new
                // exceptions wrap the original error. A null message matches nothing and the error
                // is passed on unchanged.
                if ("Network Error".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(NetworkErrorException(error))
                } else if ("Package name not allowed".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(InvalidConfigException(error))
                } else if ("Site key invalid".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(InvalidConfigException(error))
                } else {
                    result = Single.error(error)
                }
                return result
            }
        }
    }

    override fun hash(data: ByteArray): ByteArray {
        // digest(data) resets the digest afterwards, so one call's bytes never carry into the
        // next.
        return (target as MessageDigest).digest(data)
    }

    override fun onSubscribe(subscription: Subscription) {
        (target as CompletableObserver).onSubscribe(subscription)
    }

    override fun getString(key: String): String? {
        // A missing key gives null; any stored value must be a ConfigValueImpl.
        val value = (target as RemoteConfig).getAllValues()[key]
        if (value != null) {
            return (value as ConfigValueImpl).asString()
        }
        return null
    }

    override fun subscribe(emitter: FlowableEmitter) {
        b0_2.b("Subscribing to analytics events.")
        val bridge = target as AnalyticsEventsBridge
        val connector = bridge.connector
        val listener = CallbackAdapter(3, false)
        listener.emitter = emitter
        // The registration handle is kept on the bridge; a later subscribe overwrites it.
        bridge.handle = connector.registerListener("fiam", listener)
    }

    fun findKotlinClass(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassResult? {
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

    fun getDependency(): FeatureDependency {
        return ((target as ComponentHolder).component as AppComponent).graph.module.dependency
    }

    override fun getAll(): Map<String, String> {
        val map = (target as RemoteConfig).getAllValues()
        // Every value must be a ConfigValueImpl; keys are kept as they are.
        return map.mapValues { (it.value as ConfigValueImpl).asString() }
    }

    fun getFetchTime(): Long {
        return (target as RemoteConfig).getInfo().fetchTimeMillis
    }

    fun parseAcsData(payloadJson: JSONObject): AcsData {
        // runCatching catches any Throwable. A failure is reported with the full payload and then
        // rethrown unchanged by getOrThrow. A missing acsURL becomes the text "null".
        val result = runCatching {
            val map = JSONObjectUtils.parse(payloadJson.toString(), -1)
            val data = map.toMap()
            val acsUrl: Any? = data["acsURL"]
            AcsData(acsUrl.toString(), toECPublicKey(data["acsEphemPubKey"]), toECPublicKey(data["sdkEphemPubKey"]))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            (target as ErrorReporter).reportError(IllegalArgumentException("Failed to parse ACS data: $payloadJson", error))
        }
        return result.getOrThrow()
    }

    @Synchronized
    fun clear() {
        // The storage lock is taken inside the instance monitor, so a clear also excludes other
        // holders of that lock.
        val storage = target as SignInStorage
        storage.clear()
    }

    fun logEvent(level: Int, message: String, args: List<*>, fromService: Boolean, fromClient: Boolean) {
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

    fun logEventInternal(origin: String?, name: String?, bundle: Bundle?) {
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

    fun recordEventTimestamp(bundle: Bundle, origin: String) {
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

    override fun onComplete() {
        (target as CompletableObserver).onComplete()
    }

    // Errors are passed on as a plain completion.
    override fun onError(e: Throwable) {
        (target as CompletableObserver).onComplete()
    }

    fun isTimestampExpired(): Boolean {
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

    fun hasRecordedTimestamp(): Boolean {
        val prefs = (target as MeasurementService).prefs
        MeasurementService.checkInitialized(prefs)
        // A stored value of 0 or below counts as no timestamp.
        return prefs.referrerTimestampPref.get() > 0L
    }

    constructor(context: Context) {
        kind = 0
        val storage = SignInStorage.getInstance(context)
        target = storage
        storage.savedDefaultGoogleSignInAccount
        // Stored options are read only when a default account id is present; options that fail
        // to parse are ignored.
        storage.savedDefaultGoogleSignInOptions
    }

    constructor(errorReporter: ErrorReporter) {
        kind = 1
        target = errorReporter
    }

    constructor(context: DriverApp) {
        kind = 28
        FirebaseApp.initializeApp(context)
        val remoteConfig = (FirebaseApp.getInstance().get(RouteInfo::class.java) as RouteInfo).get("firebase")
        val builder = RemoteConfigSettings()
        if (3600L < 0L) {
            throw IllegalArgumentException(StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                .append(3600L).append(" is an invalid argument").toString())
        }
        builder.minimumFetchInterval = 3600L
        val settings = RemoteConfigSettings(builder)
        // Settings are applied on the remote config's executor; the constructor does not wait for
        // them.
        Tasks.call(remoteConfig.executor, Lookup(2, remoteConfig, settings))
        target = remoteConfig
    }

    constructor(sessionState: SessionState, listener: RemoteConfigListener, source: UpdateSource) {
        kind = 7
        val disposables = CompositeDisposable(0)
        target = listener
        val state = sessionState as SessionStateImpl
        val primaryUpdates = state.primaryUpdates
        val primaryMapper = ConfigMapper(listener, 0)
        // Each stream is subscribed at construction and mapped through ConfigMapper with its own
        // index: 0, 1 or 2.
        val primary = Plugins.onAssembly(ObservableMap(primaryUpdates, primaryMapper)).subscribe()
        val secondaryUpdates = state.secondaryUpdates
        val secondaryMapper = ConfigMapper(listener, 1)
        val secondary = Plugins.onAssembly(ObservableMap(secondaryUpdates, secondaryMapper)).subscribe()
        val sourceUpdates = source.updates()
        val sourceMapper = ConfigMapper(listener, 2)
        disposables.addAll(primary, secondary, Plugins.onAssembly(ObservableMap(sourceUpdates, sourceMapper)).subscribe())
    }

    constructor(classLoader: ClassLoader) {
        kind = 11
        target = classLoader
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 24
        target = workDatabase
    }

    constructor(operator: CompletableOperator, observer: CompletableObserver) {
        kind = 2
        target = observer
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 19 holds one SHA-256 digest, and a missing algorithm is rethrown as
        // CryptoException. Kind 20 may hold null. Kind 22 picks Api28Delegate from API 28 on.
        // Kinds without a case get an empty HashSet.
        target = when (kind) {
            5 -> AtomicReference<Any?>(null)
            19 -> try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                throw CryptoException(e, "Not supported algorithm SHA-256")
            }
            20 -> DeviceQuirks.INSTANCE.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            22 -> if (Build.VERSION.SDK_INT >= 28) Api28Delegate() else LegacyDelegate(14)
            else -> HashSet<Any?>()
        }
    }

    companion object {
        @JvmField
        var getInstance: ServiceDispatcher? = null

        @JvmStatic
        @Throws(ParseException::class, JoseException::class)
        fun toECPublicKey(value: Any?): ECPublicKey {
            val key: EcKey
            // A Map is parsed directly and anything else through its text; null is parsed as an
            // empty string.
            if (value is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                key = EcKey.parse(value as Map<String, Any?>)
            } else {
                val text = value?.toString()
                val json = text ?: ""
                key = EcKey.parse(JSONObjectUtils.parse(json, -1))
            }
            val curve = key.curve
            val spec = curve.toECParameterSpec()
            // An unknown curve is rejected before any point is built.
            if (spec == null) {
                throw JoseException("Couldn't get EC parameter spec for curve $curve")
            }
            val point = ECPoint(key.x.decodeToBigInteger(), key.y.decodeToBigInteger())
            val keySpec = ECPublicKeySpec(point, spec)
            val publicKey: ECPublicKey
            try {
                publicKey = KeyFactory.getInstance("EC").generatePublic(keySpec) as ECPublicKey
            } catch (e: NoSuchAlgorithmException) {
                throw JoseException(e.message, e)
            } catch (e: InvalidKeySpecException) {
                throw JoseException(e.message, e)
            }
            return publicKey
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ServiceDispatcher {
            // Only the application context is kept, so the singleton never holds the caller's
            // context.
            val applicationContext = context.applicationContext
            synchronized(ServiceDispatcher::class.java) {
                var instance = getInstance
                // Created once; later calls return the same instance whatever context they pass.
                if (instance == null) {
                    instance = ServiceDispatcher(applicationContext)
                    getInstance = instance
                }
                return instance
            }
        }

        @JvmStatic
        fun fromSingleChar(value: String?): ServiceDispatcher {
            // Null, empty or multi-character input maps to UNINITIALIZED; a single character is
            // looked up with ConsentCodes.fromCode.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) ConsentCodes.fromCode(value[0]) else ConsentStatus.UNINITIALIZED
            return ServiceDispatcher(status, 12)
        }
    }
}
