/*
 * Implements several unrelated callback interfaces in one class, and the constructor's kind picks
 * the branch in parse, convert and resolveValue. The companion holds preset instances whose kinds
 * match resolveValue's branches, plus two static helpers: one merges extra parameters into a
 * nested parameter map, and one turns a settings node into a date range. The instance methods
 * create and recycle bitmaps and fetch the device's last location over a binder, choosing the
 * transaction by the features the client reports. They also build an address record from four
 * bytes, parse Stripe next-action JSON, rewrap Firebase component factories, and parse a container
 * resource into a LoadResult.
 */
package app.bridge2

import android.location.Location
import android.os.Parcel

import config.ContainerResource
import config.FlagRegistry
import config.ValueSupplier

import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.s7
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w8
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.t9_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.TaskCompletionSource

import params.ParamsData

import com.stripe.android.model.MobileCardElementConfig.CardBrandChoice
import com.stripe.android.model.MobileCardElementConfig
import com.stripe.android.model.StripeIntent.NextActionData.SdkData.Use3DS2.DirectoryServerEncryption
import com.stripe.android.model.StripeIntent.NextActionData.SdkData.Use3DS1
import com.stripe.android.model.StripeIntent.NextActionData.SdkData.Use3DS2

import app.callbacks.TaggedCallback

import resources.ContainerSpec

import com.stripe.android.core.model.StripeModel

import container.ContainerParsing
import container.InvalidResourceException
import container.LoadResult
import container.TypedValue

import location.LocationClient
import location.LocationResultCallback
import location.LocationServiceProxy as LocationService
import parcels.ParcelHelper
import location.ReceiverInfo

import clients.ServiceClient
import binder.RemoteProxy
import com.google.android.gms.location.LastLocationRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.google.firebase.components.Component as ComponentSpec
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor

import json.JsonObject as SettingsNode
import json.JsonArray as SettingsSource

import timestamps.Timestamps
import dates.DateRange
import options.ParseOptions

import dns.RecordType
import net.zalrorix.AddressRecord
import net.zalrorix.DnsRecord
import net.zalrorix.RecordFactory
import text.StringBuilders

import com.stripe.android.core.model.parsers.ModelJsonParser
import functions.Converter
import bitmaps.BitmapProvider

import runtime.RuntimeConfig

// Shared implementation of several callbacks; kind selects the behaviour where more than one is possible.
class Dispatcher(@JvmField val kind: Int) :
    ValueSupplier, RecordFactory, ModelJsonParser<StripeModel>, Converter, o_2<Any?, Any?>, RegistrarProcessor, Continuation<Any?, Any?>, BitmapProvider {
    companion object{

        @JvmField
        var instance: Dispatcher? = null

        /**
         * Each preset's constructor number is the kind that resolveValue switches on, so boolFlagA
         * (kind 3) takes the first branch there and returns a Boolean.
         */
        @JvmField
        val boolFlagA = Dispatcher(3)

        @JvmField
        val stringConfig = Dispatcher(4)

        @JvmField
        val intConfigA = Dispatcher(5)

        @JvmField
        val longConfigA = Dispatcher(6)

        @JvmField
        val intConfigB = Dispatcher(7)

        @JvmField
        val intConfigC = Dispatcher(8)

        @JvmField
        val longConfigB = Dispatcher(9)

        @JvmField
        val boolFlagB = Dispatcher(10)

        @JvmField
        val boolFlagC = Dispatcher(11)

        @JvmField
        val boolFlagD = Dispatcher(12)

        /**
         * Kind 24 has no branch of its own anywhere: resolveValue and convert send it to their
         * else branches, and parse sends it to the branch that reads the "type" field.
         */
        @JvmField
        val fallbackConfig = Dispatcher(24)

        /**
         * Only the first key found, in the order "source_data" then "payment_method_data", is
         * merged, so when both are present only source_data changes. If neither key is present, or
         * its value is not a map, params is returned as is.
         */
        @JvmStatic
        fun mergeElementParams(params: LinkedHashMap<String, Any?>, data: ParamsData?): Map<String, Any?> {
            val key = listOf("source_data", "payment_method_data").firstOrNull { params.containsKey(it) }
            if (key != null) {
                @Suppress("UNCHECKED_CAST")
                val elementParams = params[key] as? Map<String, Any?>
                if (elementParams != null) {
                    // On a key clash the entry from data wins, because the right side of +
                    // overrides. A null data still produces a new map with the same entries.
                    val merged = elementParams + (data?.toMap() ?: emptyMap())
                    return params + mapOf(key to merged)
                }
            }

            return params
        }

        /**
         * A missing bound is copied from the other one, and an end earlier than the start is
         * raised to the start, so a returned range always has from <= to. For example, from 10 and
         * to 5 gives (10, 10), and only to = 7 gives (7, 7). Null comes back when the node is null
         * or both bounds fail to parse.
         */
        @JvmStatic
        fun parseDateRange(dateRangeJson: SettingsNode?): DateRange? {
            if (dateRangeJson != null) {
                var from = Timestamps.parse(dateRangeJson.getString("enable_after_from", null))
                var to = Timestamps.parse(dateRangeJson.getString("enable_after_to", null))
                if (from == null && to != null) {
                    from = to
                }

                if (from != null) {
                    if (to == null) {
                        to = from
                    }
                    if (from > to) {
                        to = from
                    }

                    return DateRange(from, to)
                }
            }

            return null
        }
    }

    /**
     * Uses ARGB_8888 when the caller gives no config; createBitmapWithConfig passes the caller's
     * config through.
     */
    override fun createBitmap(
        width: Int,
        height: Int
    ): android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)

    override fun createBitmapWithConfig(
        width: Int,
        height: Int,
        config: android.graphics.Bitmap.Config
    ): android.graphics.Bitmap = android.graphics.Bitmap.createBitmap(width, height, config)

    /**
     * Tries three transports in order and stops at the first that applies. With
     * "location_updates_with_callback" at version 1 or higher it sends transaction 90 with a
     * request and receiver, and with "get_last_location_with_request" at version 1 or higher it
     * sends 82 with a request and a callback binder. In both of those cases LocationResultCallback
     * completes the task later. Otherwise transaction 7 runs synchronously and the task is
     * completed here.
     */
    override fun accept(client: Any?, resultSource: Any?) {
        @Suppress("UNCHECKED_CAST")
        val source = resultSource as TaskCompletionSource<Any?>
        val gmsClient: ServiceClient = client as LocationClient
        // Long.MAX_VALUE lets a cached location of any age satisfy the request.
        val request = LastLocationRequest.Builder().setMaxUpdateAgeMillis(Long.MAX_VALUE).setGranularity(0).build()
        val features = gmsClient.availableFeatures()
        if (features != null) {
            val callbackFeature = features.firstOrNull { "location_updates_with_callback" == it.name }
            // A feature that is present but below version 1 does not count, and control moves on
            // to the next check.
            if (callbackFeature != null && callbackFeature.version() >= 1L) {
                val service: RemoteProxy = gmsClient.service() as LocationService
                val callback = LocationResultCallback(source)
                val receiver = ReceiverInfo(4, null, callback, null, null)
                val data = service.obtainData()
                ParcelHelper.writeTyped(data, request)
                ParcelHelper.writeTyped(data, receiver)
                // The early return keeps the fallback from also completing the same
                // TaskCompletionSource.
                service.send(data, 90)
                return
            }
        }
        // The feature list is read again so that this check does not depend on the first branch's
        // local values.
        val featuresAgain = gmsClient.availableFeatures()
        if (featuresAgain != null) {
            val lastLocationFeature = featuresAgain.firstOrNull { "get_last_location_with_request" == it.name }
            if (lastLocationFeature != null && lastLocationFeature.version() >= 1L) {
                val service: RemoteProxy = gmsClient.service() as LocationService
                val callback = LocationResultCallback(source)
                val data = service.obtainData()
                ParcelHelper.writeTyped(data, request)
                // Here the callback goes in as a bare binder rather than inside a ReceiverInfo as
                // in the first branch.
                data.writeStrongBinder(callback)
                service.send(data, 82)
                return
            }
        }
        // Neither feature is available: fall back to the plain last-location call.
        val service: RemoteProxy = gmsClient.service() as LocationService
        val data = service.obtainData()
        // If a RuntimeException is thrown, the reply is recycled before it is rethrown, and the
        // request parcel is recycled in finally on every path. On success the reply is kept until
        // the location has been read from it.
        val reply = Parcel.obtain()
        try {
            service.remote.transact(7, data, reply, 0)
            // readException rethrows any exception the remote side wrote into the reply before the
            // payload is read.
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        // The location may be null, and then the task completes successfully with a null result.
        val location = ParcelHelper.readTyped(reply, Location.CREATOR) as Location?
        reply.recycle()
        source.setResult(location)
    }

    /**
     * Needs at least four bytes, or indexing throws; any bytes after the fourth are ignored. Each
     * byte is masked with 0xFF so it reads as unsigned, so the byte -64 becomes 192. The first
     * three values are joined with dots in a StringBuilder, which StringBuilders.appendAndBuild
     * receives together with the fourth value and a dot.
     */
    override fun create(
        host: String?,
        port: Int,
        addressBytes: ByteArray
    ): DnsRecord {
        val code: Int = addressBytes[0].toInt() and 0xFF
        val version: Int = addressBytes[1].toInt() and 0xFF
        val revision: Int = addressBytes[2].toInt() and 0xFF
        val micro: String = StringBuilders.appendAndBuild(
            addressBytes[3].toInt() and 0xFF, ".",
            StringBuilder().append(code).append(".").append(version).append(".").append(revision)
        )
        // The record is always of type A, and host and port are passed through unchanged.
        return AddressRecord(host, RecordType.A, port, micro)
    }

    override fun recycleBitmap(bitmap: android.graphics.Bitmap) = bitmap.recycle()

    /**
     * Kind 19 requires a "card_brand_choice" object with a boolean "eligible", and getJSONObject
     * and getBoolean throw JSONException when either is missing. Every other kind branches on the
     * "type" field, and an unrecognised type returns null instead of a model.
     */
    override fun parse(json: JSONObject): StripeModel? {
        return when(kind){
            19 -> {
                val eligible = json.getJSONObject("card_brand_choice").getBoolean("eligible")
                MobileCardElementConfig(CardBrandChoice(eligible))
            }
            else -> {
                when (jd_2.i("type", json)) {
                    "three_d_secure_redirect" -> {
                        // optString yields an empty string when "stripe_js" is absent, so a
                        // Use3DS1 is still built.
                        val stripeJsUrl = json.optString("stripe_js")
                        Use3DS1(stripeJsUrl)
                    }
                    "stripe_3ds2_fingerprint" -> {
                        val source = json.optString("three_d_secure_2_source")
                        val serverName = json.optString("directory_server_name")
                        val transId = json.optString("server_transaction_id")
                        // A missing encryption object is replaced by an empty one, so the opt
                        // reads below return defaults instead of throwing.
                        val directoryServerEncryption = json.optJSONObject("directory_server_encryption") ?: JSONObject()


                        // A missing array becomes an empty list, and entries that are not strings
                        // are dropped.
                        val rootCaList: List<String> =
                            (jd_2.c(directoryServerEncryption.optJSONArray("root_certificate_authorities"))
                                ?: emptyList<Any?>())
                                .filterIsInstance<String>()

                        val directoryServerId = directoryServerEncryption.optString("directory_server_id")

                        val certificate = directoryServerEncryption.optString("certificate")

                        val keyId = directoryServerEncryption.optString("key_id")

                        val encryption = DirectoryServerEncryption(
                            directoryServerId,
                            certificate,
                            rootCaList,
                            keyId,
                        )

                        val intentId = jd_2.i("three_d_secure_2_intent", json)
                        val publishableKey = jd_2.i("publishable_key", json)


                        Use3DS2(
                            source,
                            serverName,
                            transId,
                            encryption,
                            intentId,
                            publishableKey,
                        )
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Components keep their order. Each named component is rebuilt with a TaggedCallback factory
     * that carries its name and the original component, while unnamed components are added
     * unchanged.
     */
    override fun processRegistrar(components: com.google.firebase.components.ComponentRegistrar): List<ComponentSpec<*>> {
        val processed = ArrayList<ComponentSpec<*>>()

        for (original in components.components) {
            val name = original.name
            if (name != null) {
                val updatedFactory = TaggedCallback(19, name, original)

                @Suppress("UNCHECKED_CAST")
                val rebuilt = (original as ComponentSpec<Any?>).withFactory(updatedFactory as ComponentFactory<Any?>)

                processed.add(rebuilt)
            } else {
                processed.add(original)
            }
        }

        return processed
    }

    /**
     * Kind 22 parses a date range, and any other kind treats obj as a settings array. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    override fun convert(obj: Any?): Any? = when(kind){
        22 -> parseDateRange(obj as SettingsNode?)
        else -> t9_2.e(obj as SettingsSource, ParseOptions(0))
    }

    /**
     * Ignores the task and always returns null.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = null

    override fun onTrimLevel(level: Int) {}

    override fun onClear() {}

    /**
     * Decodes the bytes as UTF-8 JSON twice, once for the required container and once for the
     * optional runtime configuration. Either step converts JSONException into a "corrupted"
     * InvalidResourceException, and an InvalidResourceException into an "invalid" one.
     */
    @Throws(InvalidResourceException::class)
    fun parseResource(byteArray: ByteArray?): LoadResult {
        if(byteArray == null) throw InvalidResourceException("Cannot parse a null byte[]")
        if(byteArray.isEmpty()) throw InvalidResourceException("Cannot parse a 0 length byte[]")

        // === Container ===
        val container = try {
            val json = JSONObject(String(byteArray))

            // A missing "resource" key makes get throw JSONException (reported as corrupted). A
            // value that is not an object gives null from as?, which raises
            // InvalidResourceException (reported as invalid).
            val containerJson = json["resource"] as? JSONObject
                ?: throw InvalidResourceException("Resource map not found")

            val version = containerJson.optString("version")
            val macrosJson = containerJson.getJSONArray("macros")
            // Macro instance names are collected first, because tags, predicates and macros are
            // all parsed against that list.
            val names = (0 until macrosJson.length()).map { i ->
                macrosJson.getJSONObject(i).getString("instance_name")
            }

            val tags = ContainerParsing.parseEntries(containerJson.getJSONArray("tags"), names)
            val predicates = ContainerParsing.parseEntries(containerJson.getJSONArray("predicates"), names)
            val macros = ContainerParsing.parseEntries(containerJson.getJSONArray("macros"), names)
            // When two macros share an instance_name, associateBy keeps the later one. A macro
            // without that property makes the cast throw, and that exception is not one of the two
            // types caught below.
            val macrosMap = macros.associateBy { (it.properties["instance_name"] as TypedValue).toString() }
            val rulesJson = containerJson.getJSONArray("rules")
            // Each rule is itself a JSON array, resolved against the tags and predicates parsed
            // above.
            val rules = (0 until rulesJson.length()).map { i ->
                ContainerParsing.parseRule(rulesJson.getJSONArray(i), tags, predicates)
            }

            val parsed = ContainerSpec(
                rules,
                macrosMap,
                version
            )
            ContainerParsing.logVerbose("The container was successfully parsed from the resource")
            parsed

        } catch (e: JSONException) {
            throw InvalidResourceException("The resource data is corrupted. The container cannot be extracted from the JSON data")
        } catch (e: InvalidResourceException) {
            throw InvalidResourceException("The resource data is invalid. The container cannot be extracted from the JSON data")
        }

        if(byteArray == null) throw InvalidResourceException("Cannot parse a null byte[]")
        if(byteArray.isEmpty()) throw InvalidResourceException("Cannot parse a 0 length byte[]")

        // === Runtime config ===
        val runtimeConfig = try {
            val json = JSONObject(String(byteArray))
            // A missing "runtime" array leaves the runtime configuration null, and then nothing is
            // logged.
            val runtimeJsonArray = json.optJSONArray("runtime")
            val runtime = runtimeJsonArray?.let { array ->
                val containerTable = json["resource"] as? JSONObject
                    ?: throw InvalidResourceException("Resource map not found")
                containerTable.optString("version")

                RuntimeConfig(
                    (0 until array.length())
                        .map { i -> array[i] }
                        .filter { tb -> tb !is JSONArray || tb.length() != 0 }
                        .map { tb -> ContainerParsing.convertValue(tb) }
                )
            }
            if (runtime != null) {
                ContainerParsing.logVerbose("The runtime configuration was successfully parsed from the resource")
            }
            runtime

        } catch (e: JSONException) {
            throw InvalidResourceException("The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data")
        } catch (e: InvalidResourceException) {
            throw InvalidResourceException("The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data")
        }

        // The runtime configuration from the first LoadResult is carried into the returned one,
        // and the container goes inside a ContainerResource.
        val initial = LoadResult(com.google.android.gms.common.api.Status.RESULT_SUCCESS, 0, null, runtimeConfig)
        val resource = ContainerResource(null, null, container, 0L)
        return LoadResult(
            com.google.android.gms.common.api.Status.RESULT_SUCCESS,
            0,
            resource,
            initial.runtimeConfig
        )
    }

    // Each flag read first touches the flag registry and the flag source.
    override fun resolveValue(): Any? = when(kind){
        // Each branch returns only its last expression, and the lines before it are evaluated and
        // their values discarded. Kinds 3, 10, 11 and the else branch return Boolean, kind 4
        // returns String?, kinds 6 and 9 return Long, and kinds 5, 7 and 8 return Int.
        3 -> {
            FlagRegistry.flags
            w8.b.get()
            y8_2.c.b() as Boolean
        }
        4 -> {
            FlagRegistry.flags
            j7_2.b.get()
            l7_2.u0.b() as String?
        }
        // toInt keeps only the low 32 bits, so a stored 4294967297 comes back as 1.
        5 -> {
            FlagRegistry.flags
            j7_2.b.get()
            (l7_2.O.b() as Long).toInt()
        }
        6 -> {
            FlagRegistry.flags
            j7_2.b.get()
            l7_2.z.b() as Long
        }
        7 -> {
            FlagRegistry.flags
            j7_2.b.get()
            (l7_2.t.b() as Long).toInt()
        }
        8 -> {
            FlagRegistry.flags
            j7_2.b.get()
            (l7_2.u.b() as Long).toInt()
        }
        9 -> {
            FlagRegistry.flags
            j7_2.b.get()
            l7_2.j.b() as Long
        }
        10 -> {
            FlagRegistry.flags
            j7_2.b.get()
            l7_2.c.b() as Boolean
        }
        11 -> {
            // Kind 11 touches different objects before its Boolean read than kinds 4 through 10
            // do.
            FlagRegistry.flags
            y7_2.b.a.a
            a8_2.a.b() as Boolean
        }
        else -> {
            // Kind 12, kind 24 and any kind without its own branch land here.
            FlagRegistry.flags
            s7.b.a.a
            u7_2.b.b() as Boolean
        }
    }

}
