/*
 * Implements many interfaces in one class and lets the integer kind, fixed at construction, pick
 * what some methods do. parse turns JSON into a Stripe model for kind 19 or into a redirect
 * otherwise. get reads one typed configuration value per kind, and the companion's preset
 * instances pin kinds 3 to 13 and 24 for that use. The font methods map a weight to a system
 * sans-serif family, build the typeface through createTypeface and fall back to plain sans-serif.
 * convert parses a JSON map into a ConfigBundle of date ranges, and the message callbacks forward
 * strings to MessageSink.
 */
package jalraria

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.View
import app.bridge2.Dispatcher
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m7_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.w8
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.g1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.r_2
import drawable.LegacyViewController
import events.MessageListener
import flags.ChallengeProgressFactory
import flags.FlagRegistry
import fonts.FontWeightSpec
import fonts.ServiceClient
import fonts.TypefaceProvider
import json.JsonObject as JsonMap
import keys.CacheKeyUpdater
import logging.LogRedactor
import mapping.Converter
import messages.MessageSink
import com.stripe.android.core.model.StripeModel
import org.json.JSONObject
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.FinancialConnectionsSession
import com.stripe.android.model.StripeIntent.NextActionData.RedirectToUrl
import remoteconfig.ConfigBundle
import dates.DateRange as ConfigEntry
import sdk.ChallengeArgs
import sdk.LogBehavior
import app.sdk.SdkSettings
import views.ModernViewController
import java.security.MessageDigest

class FontFactory(@JvmField val kind: Int) : ChallengeProgressFactory, TypefaceProvider,
    ModelJsonParser<StripeModel>, Converter, MessageListener, Continuation<Any?, Any?>, CacheKeyUpdater {

    constructor(dispatcher: Dispatcher) : this(22)
    /**
     * Kind 27; the controller class is picked by platform level, with ModernViewController from
     * API 30 upward.
     */
    constructor(view: View) : this(27) {
        // The controller is created and not kept.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernViewController(view)
        } else {
            LegacyViewController(view)
        }
    }

    /**
     * A null value gives null from parseFontMap; a value that is not a JsonMap makes the cast
     * throw ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return parseFontMap(value as JsonMap?)
    }

    override fun onMessage(message: String) {
        MessageSink.post(message)
    }

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {}
    override fun onSecondaryMessage(message: String) {
        MessageSink.postSecondary(message)
    }

    override fun createNamed(
        genericFontFamily: ServiceClient,
        weight: FontWeightSpec,
        slant: Int
    ): Typeface? {
        // Integer division buckets the weight by hundreds: 500 gives 5 and sans-serif-medium, 250
        // gives 2 and sans-serif-light, 950 gives 9 and sans-serif-black, and 1100 gives 11 and
        // falls to else. Kotlin division truncates toward zero, so -50 lands in bucket 0 (thin)
        // while -150 gives -1 and plain sans-serif. Buckets 4, 6 and 7 share sans-serif.
        val fontFamilyName: String = when (weight.value / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            in 6..7 -> "sans-serif"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        val result: Typeface? = if (fontFamilyName.isNotEmpty()) {
            val resultTypeface = createTypeface(fontFamilyName, weight, slant)
            // A named result equal (by equals) to the default typeface for the same style, or to
            // the unnamed createTypeface result, counts as unresolved and becomes null, so the
            // fallback below applies.
            if (resultTypeface ==
                Typeface.create(Typeface.DEFAULT, g1_2.a(weight, slant)) ||
                resultTypeface == createTypeface(
                    null,
                    weight,
                    slant
                )
            ) {
                null
            } else {
                resultTypeface
            }
        } else {
            null
        }

        // Fall back to sans-serif when the named family resolves to the default typeface.
        return result ?: createTypeface("sans-serif", weight, slant)
    }

    override val fallbackMinSdkVersion: Int get() = 3

    /**
     * With no family name, weight NORMAL and slant 0 yield the shared Typeface.DEFAULT itself.
     */
    override fun createDefault(weight: FontWeightSpec, slant: Int): Typeface? {
        return createTypeface(null, weight, slant)
    }

    /**
     * Kind 19 always builds a FinancialConnectionsSession. Every other kind needs "url" and returns null
     * without it. A missing "return_url" becomes an empty string through optString.
     */
    override fun parse(json: JSONObject): StripeModel? {
        return when (kind) {
            19 -> {
                val str = jd_2.i("client_secret", json)
                val str2 = jd_2.i("id", json)
                FinancialConnectionsSession(str, str2)
            }

            else -> {
                if (json.has("url")) {
                    RedirectToUrl(
                        Uri.parse(json.getString("url")),
                        json.optString("return_url")
                    )
                } else {
                    null
                }
            }
        }
    }

    override fun get(): Any? {
        // In each branch, the expressions before the last one are evaluated and their results
        // discarded; only the last expression is returned. Long values are narrowed with toInt,
        // which keeps the low 32 bits, so 4294967297 becomes 1. A null or differently typed value
        // makes the cast throw, except for kind 9, whose String? cast lets null through.
        return when (kind) {
            3 -> {
                FlagRegistry.all
                j7_2.b.get()
                l7_2.b.b() as Long
            }

            4 -> {
                FlagRegistry.all
                j7_2.b.get()
                (l7_2.r.b() as Long).toInt()
            }

            5 -> {
                FlagRegistry.all
                j7_2.b.get()
                (l7_2.P.b() as Long).toInt()
            }

            6 -> {
                FlagRegistry.all
                j7_2.b.get()
                l7_2.i.b() as Long
            }

            7 -> {
                FlagRegistry.all
                j7_2.b.get()
                (l7_2.o.b() as Long).toInt()
            }

            8 -> {
                FlagRegistry.all
                j7_2.b.get()
                (l7_2.s.b() as Long).toInt()
            }

            9 -> {
                FlagRegistry.all
                j7_2.b.get()
                l7_2.a0.b() as String?
            }

            10 -> {
                FlagRegistry.all
                j7_2.b.get()
                (l7_2.v.b() as Long).toInt()
            }

            11 -> {
                FlagRegistry.all
                m7_2.b.a.a as n7_2
                (o7_2.a.b() as Long).toInt()
            }

            12 -> {
                FlagRegistry.all
                w8.b.get()
                y8_2.e.b() as Boolean
            }

            else -> {
                // Every kind without its own branch lands here, including 13, 24, 22 and 27, so
                // booleanConfigB and booleanConfigC read the same value.
                l9_2.b.a.a as m9_2
                n9_2.a.b() as Boolean
            }
        }
    }

    /**
     * Records the token as a key in LogRedactor.replacements with a fixed placeholder value, and a
     * repeated token rewrites the same entry. The inner synchronized takes the same monitor again,
     * which the reentrant JVM lock allows without blocking.
     */
    fun removeAccessToken(accessToken: String) {
        synchronized(this) {
            SdkSettings.isBehaviorEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                LogRedactor.replacements[accessToken] = "ACCESS_TOKEN_REMOVED"
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Creates ChallengeArgs.instance on the first call from the application's
     * LocalBroadcastManager and afterwards returns the shared object. The lock is this
     * FontFactory's monitor, held across the whole check-and-create.
     */
    @Synchronized
    fun getManager(): ChallengeArgs {
        if (ChallengeArgs.instance == null) {
            val configA =
                ChallengeArgs(
                    LocalBroadcastManager.getInstance(SdkSettings.getApplicationContext()),
                    r_2()
                )
            ChallengeArgs.instance = configA
        }
        val fontboxFontManager = ChallengeArgs.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        return fontboxFontManager
    }

    companion object {
        @JvmField
        var instance: FontFactory? = null

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontWeightSpec,
            slant: Int
        ): Typeface {
            // The fast path returns the shared Typeface.DEFAULT only when slant is 0, weight is
            // NORMAL and no family name is given. Otherwise a null or empty name gives
            // defaultFromStyle, and a non-empty name goes to Typeface.create with the computed
            // style.
            return if (slant == 0 && weight == FontWeightSpec.NORMAL &&
                (familyName.isNullOrEmpty())
            ) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle = g1_2.a(weight, slant)
                if (familyName.isNullOrEmpty()) {
                    Typeface.defaultFromStyle(typefaceStyle)
                } else {
                    Typeface.create(familyName, typefaceStyle)
                }
            }
        }

        @JvmStatic
        fun logWithBehavior(behavior: LogBehavior, tag: String, message: String) {
            logMessage(behavior, tag, message)
        }

        @JvmStatic
        fun logMessage(
            behavior: LogBehavior,
            tag: String,
            message: String
        ) {
            SdkSettings.isBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logFormatted(
            behavior: LogBehavior,
            tag: String,
            message: String,
            vararg args: Any?
        ) {
            SdkSettings.isBehaviorEnabled(behavior)
        }

        /**
         * Preset instances whose kind selects a branch of get; each name records the value type
         * that branch returns.
         */
        @JvmField
        val longConfigA = FontFactory(3)
        @JvmField
        val intConfigA = FontFactory(4)
        @JvmField
        val intConfigB = FontFactory(5)
        @JvmField
        val longConfigB = FontFactory(6)
        @JvmField
        val intConfigC = FontFactory(7)
        @JvmField
        val intConfigD = FontFactory(8)
        @JvmField
        val stringConfig = FontFactory(9)
        @JvmField
        val intConfigE = FontFactory(10)
        @JvmField
        val intConfigF = FontFactory(11)
        @JvmField
        val booleanConfigA = FontFactory(12)
        @JvmField
        val booleanConfigB = FontFactory(13)
        @JvmField
        val booleanConfigC = FontFactory(24)
    }

    fun parseFontMap(containerString: JsonMap?): ConfigBundle? {
        // A null map gives null rather than an empty bundle.
        if (containerString == null) return null

        val configMap: MutableMap<String, ConfigEntry> = HashMap()
        val names = containerString.names()
        val configSet = ArrayList<String>()
        // All names are copied into a list before any value is read, and a failure while reading
        // them is rethrown wrapped in IllegalArgumentException. With no names the result is an
        // empty ConfigBundle.
        if (names != null) {
            var i = 0
            try {
                while (i < names.items.size) {
                    configSet.add(names.getString(i))
                    i++
                }
            } catch (e: Throwable) {
                throw IllegalArgumentException(e)
            }
        }

        for (key in configSet) {
            val value = containerString.getObject(key)
            val config = Dispatcher.parseDateRange(value)
            // Keys whose value does not parse as a date range are dropped, so the bundle can hold
            // fewer entries than the map; the HashMap keeps no key order.
            if (config != null) {
                configMap[key] = config
            }
        }

        return ConfigBundle(configMap)
    }

}
