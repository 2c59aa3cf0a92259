/*
 * Wraps one target object per instance and picks its behaviour by an integer kind fixed at
 * construction: each secondary constructor builds or receives its target and sets its own kind,
 * while the primary constructor takes both from the caller. Each method casts target to the one
 * type it needs, so calling a method on an instance of the wrong kind ends in ClassCastException.
 * apply sends kind 23 to an array function and treats the input of every other kind as a failure
 * to classify. The companion parses EC public keys from JWK data and caches one instance built on
 * the sign-in storage.
 */
package integration

import adapters.ArrayFunctionAdapter

import android.content.Context

import androidx.work.impl.WorkDatabase

import com.google.firebase.FirebaseApp

import captcha.InvalidConfigException
import captcha.NetworkErrorException

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage as SignInStorage
import com.google.android.gms.tasks.Tasks
import com.lanviren.taxi.driver.DriverApp

import common.Lookup

import config.ConfigValues

import crypto.CryptoException

import disposables.CompositeDisposable

import features.FeatureDependency

import functions.ArrayFunction

import functions.Transformer

import hashing.HashFunction

import app.holder.ComponentHolder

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

import mappers.ConfigMapper

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

import app.di.AppComponent

import org.json.JSONException
import org.json.JSONObject

import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigListener
import remoteconfig.RemoteConfigSettings
import remoteconfig.RouteInfo

import remoteconfigvalues.ConfigValueImpl

import com.stripe.android.stripe3ds2.observability.ErrorReporter

import sessions.SessionState

import sessionstate.SessionStateImpl

import reactive.Single

import sources.UpdateSource

import threeds.AcsData

import io.reactivex.rxjava3.plugins.RxJavaPlugins as Plugins

/**
 * Shared implementation whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
class ServiceDispatcher : HashFunction, ConfigValues, Transformer {

    /**
     * Fixed per instance; apply checks it for 23, and the int constructor checks it for 5 and 19.
     */
    @JvmField
    val kind: Int

    /**
     * Read only through casts, so its type must match the kind chosen at construction.
     */
    @JvmField
    val target: Any?

    /** What the dispatcher works on, under the name the location screens read it by: [target]. */
    @JvmField
    var delegate: Any? = null

    /** What the dispatcher works on, under the name the order presenter reads it by: [target]. */
    @JvmField
    var screenSource: Any? = null

    /**
     * Only this constructor sets delegate and screenSource; every other constructor leaves both
     * null.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.delegate = target
        this.screenSource = target
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            // The single input is wrapped in a one-element array before the array function is
            // applied.
            23 -> return ((target as ArrayFunctionAdapter).function as ArrayFunction).apply(arrayOf(input))
            else -> {
                // Every kind other than 23 must be given a Throwable, or this cast fails.
                val error = input as Throwable
                // A cancellation carries the original failure as its cause.
                val cause = (if (error is CancellationException) error.cause else null) ?: error
                val result: Single<Any>
                // Messages are matched whole, ignoring case, and the new exception wraps error
                // rather than the unwrapped cause, so any cancellation stays in the chain; a
                // cancellation whose cause reads "site key invalid" becomes an
                // InvalidConfigException.
                if ("Network Error".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(NetworkErrorException(error))
                } else if ("Package name not allowed".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(InvalidConfigException(error))
                } else if ("Site key invalid".equals(cause.message, ignoreCase = true)) {
                    result = Single.error(InvalidConfigException(error))
                } else {
                    // Failures with any other message pass through unchanged.
                    result = Single.error(error)
                }
                return result
            }
        }
    }

    override fun hash(data: ByteArray): ByteArray {
        // digest(data) hashes the whole array and resets the digest, so successive calls do not
        // accumulate input; the one digest object is shared by every caller of this instance.
        return (target as MessageDigest).digest(data)
    }

    override fun getString(key: String): String? {
        // A missing key yields null rather than a default string.
        val value = (target as RemoteConfig).getAllValues()[key]
        if (value != null) {
            return (value as ConfigValueImpl).asString()
        }
        return null
    }

    fun getDependency(): FeatureDependency {
        return ((target as ComponentHolder).component as AppComponent).graph.module.dependency
    }

    override fun getAll(): Map<String, String> {
        val map = (target as RemoteConfig).getAllValues()
        // Keys are kept as they are, and each value is converted to its string form.
        return map.mapValues { (it.value as ConfigValueImpl).asString() }
    }

    /**
     * The legal pages the code screen links to. // guess: nothing in the tree delivers them, so
     * the terms address stays blank and the caller opens its fixed terms page.
     */
    fun getLegalLinks(): app.api.LegalLinks = app.api.LegalLinks()

    fun getFetchTime(): Long {
        return (target as RemoteConfig).getInfo().fetchTimeMillis
    }

    fun parseAcsData(payloadJson: JSONObject): AcsData {
        val result = runCatching {
            // The JSONObject is serialized and parsed again so that the key parser receives plain
            // maps.
            val map = JSONObjectUtils.parse(payloadJson.toString(), -1)
            val data = map.toMap()
            // A missing acsURL becomes the text "null" through toString instead of failing.
            val acsUrl: Any? = data["acsURL"]
            AcsData(acsUrl.toString(), toECPublicKey(data["acsEphemPubKey"]), toECPublicKey(data["sdkEphemPubKey"]))
        }
        // On failure the reporter receives a wrapper carrying the whole payload, and getOrThrow
        // then rethrows the original exception to the caller.
        val error = result.exceptionOrNull()
        if (error != null) {
            (target as ErrorReporter).reportError(IllegalArgumentException("Failed to parse ACS data: $payloadJson", error))
        }
        return result.getOrThrow()
    }

    @Synchronized
    fun clear() {
        // Holds this instance's lock while clearing; any kind but 0 fails the cast.
        val storage = target as SignInStorage
        storage.clear()
    }

    /**
     * Kind 0: the target is the sign-in storage for the context.
     */
    constructor(context: Context) {
        kind = 0
        val storage = SignInStorage.getInstance(context)
        target = storage
        // The stored default account is read here, and the value is discarded.
        storage.savedDefaultGoogleSignInAccount
        // Stored options are read only when a default account id is present; options that fail
        // to parse are ignored.
        storage.savedDefaultGoogleSignInOptions
    }

    constructor(errorReporter: ErrorReporter) {
        // Kind 1 only holds the reporter that parseAcsData reports to.
        kind = 1
        target = errorReporter
    }

    constructor(context: DriverApp) {
        // Kind 28 initializes Firebase for the application, takes the remote config registered
        // under "firebase" and applies a minimum fetch interval of 3600.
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
        // The settings are applied by a task on the config's own executor, and the constructor
        // does not wait for it, so target can be used before the settings take effect.
        Tasks.call(remoteConfig.executor, Lookup(2, remoteConfig, settings))
        target = remoteConfig
    }

    constructor(sessionState: SessionState, listener: RemoteConfigListener, source: UpdateSource) {
        // Kind 7: the listener becomes the target, and three update streams are subscribed at
        // once.
        kind = 7
        val disposables = CompositeDisposable(0)
        target = listener
        val state = sessionState as SessionStateImpl
        val primaryUpdates = state.primaryUpdates
        // Each stream gets a mapper bound to the listener, with index 0 for the primary updates, 1
        // for the secondary updates and 2 for the source updates.
        val primaryMapper = ConfigMapper(listener, 0)
        val primary = Plugins.onAssembly(ObservableMap(primaryUpdates, primaryMapper)).subscribe()
        val secondaryUpdates = state.secondaryUpdates
        val secondaryMapper = ConfigMapper(listener, 1)
        val secondary = Plugins.onAssembly(ObservableMap(secondaryUpdates, secondaryMapper)).subscribe()
        val sourceUpdates = source.updates()
        val sourceMapper = ConfigMapper(listener, 2)
        // All three subscriptions go into one composite that is held only in this constructor.
        disposables.addAll(primary, secondary, Plugins.onAssembly(ObservableMap(sourceUpdates, sourceMapper)).subscribe())
    }

    constructor(classLoader: ClassLoader) {
        // Kinds 11 and 24 only store what they are given.
        kind = 11
        target = classLoader
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 24
        target = workDatabase
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 19 holds one SHA-256 digest, and a missing algorithm is rethrown as
        // CryptoException. Kinds without a case get an empty HashSet.
        target = when (kind) {
            // Kind 5 starts with an empty reference.
            5 -> AtomicReference<Any?>(null)
            19 -> try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                throw CryptoException(e, "Not supported algorithm SHA-256")
            }
            else -> HashSet<Any?>()
        }
    }

    companion object {
        /**
         * Cached instance that getInstance(context) returns; it is null until the first call.
         */
        @JvmField
        var getInstance: ServiceDispatcher? = null

        @JvmStatic
        @Throws(ParseException::class, JoseException::class)
        fun toECPublicKey(value: Any?): ECPublicKey {
            val key: EcKey
            // A JWK given as a map is parsed directly, and anything else is parsed from its text
            // form as JWK JSON.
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
            // A curve with no known parameter spec ends in JOSEException.
            if (spec == null) {
                throw JoseException("Couldn't get EC parameter spec for curve $curve")
            }
            // x and y are the key's base64url coordinates, decoded to big integers to form the
            // public point.
            val point = ECPoint(key.x.decodeToBigInteger(), key.y.decodeToBigInteger())
            val keySpec = ECPublicKeySpec(point, spec)
            val publicKey: ECPublicKey
            // Checked key-factory failures are rewrapped, so callers see them as the declared
            // JOSEException.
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
            // The application context is used so that the cached instance holds no shorter-lived
            // context.
            val applicationContext = context.applicationContext
            // Creation happens under the class lock, so concurrent first calls create a single
            // instance, and later calls return the cached one.
            synchronized(ServiceDispatcher::class.java) {
                var instance = getInstance
                if (instance == null) {
                    instance = ServiceDispatcher(applicationContext)
                    getInstance = instance
                }
                return instance
            }
        }
    }
}
