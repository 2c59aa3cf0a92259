/*
 * Packs many unrelated roles into one class. The constructor chosen sets tag and fills primary and
 * secondary with the objects that role needs, and each method casts those two fields to the types
 * it expects, so calling a method on an instance built for another role throws at the cast. The
 * roles include a TLS and routing config parser dispatched by tag in transform, a lock-guarded key
 * counter, a remote-config listener that logs and then forwards, gradient color stops, and a
 * camera-state mapper that publishes only changes. Both fields are public and mutable, and several
 * secondary constructors overwrite them after the primary constructor has run.
 */
package app.logging

import android.graphics.Bitmap
import androidx.lifecycle.n0_2
import appearance.AppearanceController
import camerastate.CameraRegistration
import camerastate.CameraRegistry
import camerastate.InternalCameraState
import ciphers.CipherStrategy
import collect.EntryCollector
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapRecycler
import coroutines.CoroutineBuilders
import decode.BufferedStream
import decode.DecodeListener
import elementparsers.ElementParser
import entries.EntryState
import enumcache.CachedEnum
import enumcache.EnumCacheLog
import formatters.KeyFormatter
import functions.Transformer
import handlers.MessageHandler
import hooks.RxHooks
import json.JsonNode
import lists.ItemProvider
import app.format.CardFormatter as ClassLogger
import remoteconfig.RemoteConfigListener
import app.logging.LogLevel
import logs.TagLogger
import mapping.ValueMapper
import reactive.EmptyMaybe
import app.di.MessageRouter
import names.Identifier
import pickers.PickerParser
import androidx.camera.core.CameraState as PublicCameraState
import androidx.camera.core.CameraState.StateError
import routing.RoutingConfig
import app.offer.RxMaybe
import setters.BuilderSetter
import metadata.MemberSignature
import streams.ExceptionCatchingStream
import subjects.EventBuffer
import subjects.EventSubject
import kotlinx.coroutines.sync.Mutex as AsyncLock
import tls.TlsConfig
import tls.TlsConfigBuilder
import tls.TlsVersion
import tlsparse.ConfigParsers
import app.money.StringTrimmer
import app.state3.SharedState
import java.io.Serializable
import java.util.function.BiConsumer

@Suppress("UNCHECKED_CAST")
open class TaggedWrapper(
    val tag: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : RemoteConfigListener,
    ValueMapper,
    ItemProvider,
    Transformer,
    DecodeListener {

    /**
     * As the member visitor of the annotation loader (SharedState): the loader in primary and the
     * annotations found per member signature in secondary.
     */
    val loader: Any? get() = primary
    val memberAnnotations: Any? get() = secondary

    /**
     * The flag is ignored, and both fields start null.
     */
    constructor(tag: Int, flag: Boolean) : this(tag, null, null)

    /**
     * Tag 15 pairs a coroutine mutex with an insertion-ordered count map, then records the given
     * key once through increment.
     */
    constructor(key: String) : this(15, AsyncLock(), LinkedHashMap<Any?, Int>()) {
        CoroutineBuilders.runSuspending { increment(key) }
    }

    /**
     * For tag 22 the buffer goes in primary and the router in secondary. Every other tag swaps
     * that layout, putting the router in primary and a subject in secondary, and registers under a
     * different id and handler code.
     */
    constructor(dispatcher: MessageRouter, tag: Int) : this(tag, null, null) {
        when (tag) {
            22 -> {
                primary = EventBuffer()
                secondary = dispatcher
                dispatcher.register(1210, MessageHandler(this, 26))
            }
            else -> {
                secondary = EventSubject.create()
                primary = dispatcher
                dispatcher.register(2557, MessageHandler(this, 1))
            }
        }
    }

    /**
     * Tag 24 keeps the registry in primary for the ordinal-3 scan in updateState, while secondary
     * holds the state container it publishes to.
     */
    constructor(registry: CameraRegistry) : this(24, registry, null) {
        val states = n0_2<PublicCameraState>()
        secondary = states
        // Starts CLOSED, the same state updateState maps internal ordinals 0 and 2 to.
        states.k(PublicCameraState.create(PublicCameraState.Type.CLOSED, null))
    }

    /**
     * Tag 11 sets only primary. Every other tag fills two id lookup tables that parseTlsConfig
     * reads, and where two entries share an id the later one in values() order wins.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when (tag) {
            11 -> primary = EventSubject.create()
            else -> {
                val versions = HashMap<Any?, TlsVersion>()
                val strategies = HashMap<Any?, CipherStrategy>()
                primary = versions
                secondary = strategies
                for (version in TlsVersion.values()) {
                    versions[version.id] = version
                }
                for (strategy in CipherStrategy.values()) {
                    strategies[strategy.id] = strategy
                }
            }
        }
    }

    /**
     * Tag 0 holds a class logger in primary and the wrapped listener in secondary, the shape that
     * onConfigError and onConfigUpdated cast to.
     */
    constructor(listener: RemoteConfigListener) : this(0, ClassLogger.forClass(TaggedWrapper::class.java), listener)

    /**
     * The second map is never stored, so only source and first survive, as primary and secondary.
     */
    constructor(source: AppearanceController, first: HashMap<*, *>, second: HashMap<*, *>) : this(19, source, first)

    // Gradient colors with their stop positions.
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) : this(3, IntArray(colors.size), FloatArray(colors.size)) {
        // The arrays are sized from colors, so positions must have at least as many entries or the
        // loop throws IndexOutOfBoundsException, and extra positions are ignored.
        val size = colors.size
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two colors sit at stops 0 and 1.
     */
    constructor(first: Int, second: Int) : this(3, intArrayOf(first, second), floatArrayOf(0.0f, 1.0f))

    /**
     * Three colors sit at 0, 0.5 and 1, the middle one exactly halfway.
     */
    constructor(first: Int, second: Int, third: Int) : this(3, intArrayOf(first, second, third), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * Primary is a function yielding the enum entries, and secondary is the name used in the log
     * line. Each call scans linearly and returns the first entry whose cacheKey equals the string,
     * or an empty Maybe passed through RxHooks when none matches.
     */
    override fun apply(value: Any?): Any? {
        val cachedValue = value as String
        val entries = (primary as () -> Array<CachedEnum>)()
        val found = entries.firstOrNull { it.cacheKey() == cachedValue }
        if (found != null) {
            EnumCacheLog.logger.debug("Enum " + (secondary as String) + " state from cache: " + found.cacheKey())
            return RxMaybe.just(found)
        }
        return RxHooks.wrap(EmptyMaybe.INSTANCE)
    }

    /**
     * Holds the stream's monitor so the limit update does not interleave with other code
     * synchronizing on the same stream.
     */
    override fun onBoundsObtained() {
        val stream = primary as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * The primary provider is always asked with null, and index reaches only EntryCollector. With
     * a current index of 0 or above, the collected entries come first and the provider's list
     * follows.
     */
    override fun items(index: Int?): List<*> {
        val list = (primary as ItemProvider).items(null)
        val state = secondary as EntryState
        val current = state.currentIndex
        if (current < 0) {
            return list
        }
        return (EntryCollector.collect(state, index, current, state.valueAt(current, state.data)) as Collection<Any?>) + list
    }

    /**
     * When the secondary stream captured an exception, the bitmap is handed back to the pool
     * before rethrowing, so a failed decode does not keep it. A null bitmap is simply skipped.
     */
    override fun onDecoded(bitmap: Bitmap?, pool: BitmapRecycler) {
        val exception = (secondary as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    // Counts how often each key was seen; the map is guarded by the lock.
    suspend fun increment(key: Any?): Int {
        // Lock and map are both read from the fields, so only instances from the String
        // constructor can count.
        val lock = primary as AsyncLock
        lock.lock()
        try {
            val counts = secondary as LinkedHashMap<Any?, Int>
            val current = counts[key] ?: 0
            // Under the lock, put returns the same value read as current, so the result is current
            // plus one. For example, a key already seen twice stores 3, put returns 2 and the call
            // returns 3, while a first sighting stores 1, gets null back and returns 1.
            val previous = counts.put(key, current + 1) ?: 0
            return 1 + previous
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Logging runs first, so if the logger throws, the listener is never told.
     */
    override fun onConfigError(e: Exception) {
        (primary as ClassLogger).error(e)
        (secondary as RemoteConfigListener).onConfigError(e)
    }

    /**
     * Returns null for null JSON. Every key is read as an optional string, and each value reaches
     * the builder only when non-null, so absent or unmatched keys leave the builder's defaults in
     * place.
     */
    fun parseTlsConfig(json: JsonNode?): TlsConfig? {
        val versions = primary as HashMap<Any?, TlsVersion>
        if (json == null) {
            return null
        }
        val permute = ConfigParsers.parseBoolean(json.optString("permute", null), null)
        val sortCiphers = ConfigParsers.parseBoolean(json.optString("sort_ciphers", null), null)
        val grease = ConfigParsers.parseBoolean(json.optString("grease", null), null)
        val echGrease = ConfigParsers.parseBoolean(json.optString("ech_grease", null), null)
        val forceCtVerify = ConfigParsers.parseBoolean(json.optString("force_ct_verify", null), null)
        val useSessionTicket = ConfigParsers.parseBoolean(json.optString("use_session_ticket", null), null)
        val alps = json.optString("alps", null)
        val sni = json.optString("sni", null)
        // Version and strategy ids are looked up in the tables from the Int constructor, so an
        // unknown id yields null and the field stays unset.
        val minVersion = versions[json.optString("tls_min_version", null)]
        val maxVersion = versions[json.optString("tls_max_version", null)]
        val ciphers = ConfigParsers.parseList(json.optString("ciphers", null), ElementParser(14))
        val cipherStrategy = (secondary as HashMap<Any?, CipherStrategy>)[json.optString("cipher_strategy", null)]
        val echConfig = json.optString("ech_config_list", null)
        // A missing or blank ech_config_list leaves this unset.
        val echConfigList = if (echConfig != null && !StringTrimmer.isBlank(echConfig)) com.bumptech.glide.d_2.a(echConfig) else null
        val certCompressAlgs = ConfigParsers.parseList(json.optString("cert_compress_algs", null), ElementParser(8))
        val certVerifyAlgs = ConfigParsers.parseList(json.optString("cert_verify_algs", null), ElementParser(9))
        // Unlike the other lists, which are parsed from a single string, override_alpn must be a
        // real JSON array.
        val alpnArray = json.optArray("override_alpn")
        val overrideAlpn: ArrayList<String?>?
        if (alpnArray != null) {
            // An empty array still yields an empty list, which is set, because setIfPresent skips
            // only null.
            overrideAlpn = ArrayList()
            val size = alpnArray.items.size
            for (i in 0 until size) {
                overrideAlpn.add(alpnArray.getString(i))
            }
        } else {
            overrideAlpn = null
        }
        val supportedGroups = ConfigParsers.parseList(json.optString("supported_groups", null), ElementParser(10))
        val builder = TlsConfig.builder(null)
        setIfPresent(builder, permute, BuilderSetter(7))
        setIfPresent(builder, sortCiphers, BuilderSetter(8))
        setIfPresent(builder, grease, BuilderSetter(9))
        setIfPresent(builder, echGrease, BuilderSetter(10))
        setIfPresent(builder, forceCtVerify, BuilderSetter(11))
        setIfPresent(builder, useSessionTicket, BuilderSetter(12))
        setIfPresent(builder, alps, BuilderSetter(13))
        setIfPresent(builder, sni, BuilderSetter(14))
        setIfPresent(builder, minVersion, BuilderSetter(15))
        setIfPresent(builder, maxVersion, BuilderSetter(16))
        setIfPresent(builder, ciphers, BuilderSetter(17))
        setIfPresent(builder, cipherStrategy, BuilderSetter(1))
        setIfPresent(builder, echConfigList, BuilderSetter(2))
        setIfPresent(builder, certCompressAlgs, BuilderSetter(3))
        setIfPresent(builder, certVerifyAlgs, BuilderSetter(4))
        setIfPresent(builder, overrideAlpn, BuilderSetter(5))
        setIfPresent(builder, supportedGroups, BuilderSetter(6))
        return builder.build()
    }

    fun parsePickerConfig(json: JsonNode?): RoutingConfig? {
        if (json == null) {
            return null
        }
        val values = arrayOfNulls<Any>(2)
        val picker = (primary as PickerParser).parsePicker(json.optObject("picker"))
        values[0] = picker
        val resolver = (secondary as ResolverParser).parseResolver(json.optObject("resolver"))
        values[1] = resolver
        // When StringTrimmer.allNull reports both picker and resolver as null, the result is null
        // rather than an empty config.
        if (StringTrimmer.allNull(values)) {
            return null
        }
        val config = RoutingConfig()
        config.picker = null
        config.resolver = null
        if (picker != null) {
            config.picker = picker
        }
        if (resolver != null) {
            config.resolver = resolver
        }
        return config
    }

    // Returns (count, key) of the most frequent key.
    fun mostFrequent(): Pair<Any?, Any?> {
        // On ties, maxByOrNull keeps the first maximum in iteration order, which is insertion
        // order here, so {a=2, b=3, c=3} yields (3, b). An empty map leaves entry null and makes
        // the !! below throw NullPointerException.
        val entry = (secondary as LinkedHashMap<*, *>).entries.maxByOrNull { (it.value as Number).toInt() }
        val pair = if (entry != null) Pair(entry.value, entry.key) else null
        return pair!!
    }

    // Maps the internal camera state to the public one and publishes it when it changed.
    fun updateState(internalState: InternalCameraState, error: StateError?) {
        val publicState: PublicCameraState
        // A removed camera (error code 8) forces the CLOSED state, whatever the internal state.
        if (error != null && error.code == PublicCameraState.ERROR_CAMERA_REMOVED) {
            publicState = PublicCameraState.create(PublicCameraState.Type.CLOSED, error)
        } else {
            // Ordinals above 7 reach the else branch and throw.
            publicState = when (internalState.ordinal) {
                0, 2 -> PublicCameraState.create(PublicCameraState.Type.CLOSED, error)
                1, 4 -> PublicCameraState.create(PublicCameraState.Type.CLOSING, error)
                // Ordinal 3 drops any error. It reports OPENING while any registered camera is CLOSING,
                // and PENDING_OPEN otherwise.
                3 -> {
                    val registry = primary as CameraRegistry
                    var anyClosing = false
                    // The scan holds registry.lock, so code that changes cameras under the same
                    // lock cannot alter it mid-iteration.
                    synchronized(registry.lock) {
                        for (entry in registry.cameras.entries) {
                            if ((entry.value as CameraRegistration).state == InternalCameraState.CLOSING) {
                                anyClosing = true
                                break
                            }
                        }
                    }
                    if (anyClosing) PublicCameraState.create(PublicCameraState.Type.OPENING, null) else PublicCameraState.create(PublicCameraState.Type.PENDING_OPEN, null)
                }
                5 -> PublicCameraState.create(PublicCameraState.Type.OPENING, error)
                6, 7 -> PublicCameraState.create(PublicCameraState.Type.OPEN, error)
                else -> throw IllegalStateException("Unknown internal camera state: $internalState")
            }
        }
        TagLogger.debug("CameraStateMachine", "New public camera state $publicState from $internalState and $error")
        val states = secondary as n0_2<PublicCameraState>
        // A state equal to the one states.d() returns is not passed to k again, so observers see
        // only changes. With the constructor seeding CLOSED, a first update that maps to that same
        // state publishes nothing.
        if (states.d() != publicState) {
            TagLogger.debug("CameraStateMachine", "Publishing new public camera state $publicState")
            states.k(publicState)
        }
    }

    override fun onConfigUpdated(keys: HashSet<String>) {
        val logger = primary as ClassLogger
        // The key list is joined only when DEBUG is enabled, and the listener is notified either
        // way. An empty set logs as an empty pair of brackets.
        if (logger.isEnabled(LogLevel.DEBUG)) {
            logger.debug("Remote config realtime updated keys: [" + StringTrimmer.join(keys, ", ", KeyFormatter(4)) + "]")
        }
        (secondary as RemoteConfigListener).onConfigUpdated(keys)
    }

    fun methodVisitor(name: Identifier, desc: String): SharedState {
        val nameString = name.asString()
        // The member signature is the name string combined with the descriptor through
        // StringTrimmer.concat, and the visitor returned keeps a reference to this wrapper.
        val signature = StringTrimmer.concat(nameString, desc)
        return SharedState(this, MemberSignature(signature))
    }

    override fun transform(value: Any?): Any? {
        // Only tag 7 parses TLS, and every other tag takes the picker path, so a TLS-role instance
        // needs tag 7 to avoid the picker cast.
        return when (tag) {
            7 -> parseTlsConfig(value as JsonNode?)
            else -> parsePickerConfig(value as JsonNode?)
        }
    }

    companion object {
        @JvmStatic
        fun setIfPresent(
            builder: TlsConfigBuilder,
            value: Serializable?,
            consumer: BiConsumer<TlsConfigBuilder, Serializable>,
        ) {
            // Null values never reach the setter, so an absent setting leaves whatever the builder
            // already holds.
            if (value != null) {
                consumer.accept(builder, value)
            }
        }
    }
}
