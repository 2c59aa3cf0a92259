/*
 * One class implements many callback interfaces, and the kind given at construction picks the
 * branch each method runs. An instance is therefore meaningful only for the methods that have a
 * branch for its kind. Its methods bind row items to view holders, turn config responses, form
 * fields, Optionals, sets and JSON into events, byte arrays, quota policies or lists, filter
 * fields or Optionals, and start report checks or settings loading. Kinds with no branch fall into
 * each method's else branch, which still casts its input, so a mismatched kind and input ends in a
 * ClassCastException.
 */
package app.compat2

import android.view.WindowInsets
import android.window.OnBackInvokedDispatcher
import app.binding.BoundView
import app.binding.ItemBinder
import app.components.ComponentCreator
import app.container.ComponentSource
import app.convert.ValueParser
import app.dispatch6.MultiCallback
import app.documents.DocumentImage
import app.errors.ConfigException
import app.events.DrivingHomeEvent
import app.api.FieldType
import app.features.FeatureCallback
import app.features.FeatureGate
import app.features.FeatureKind
import app.features.SettingsLoader
import app.driver.ui.DataFieldViewHolder
import app.driver.ui.DriverRecentJobWaypointViewHolder
import app.holders.TextPairHolder
import app.home.DriverHomeOffer
import app.event.DocumentEvent
import app.event.DocumentWrapperTwoEvent
import app.images.ImagePayload
import app.json.JsonConfig
import app.limits.LimitSettings
import app.listing.TextPairItem
import app.order2.FormattedField
import app.motion.ProgressCurve
import app.network.ConfigResult
import app.numbers.NumberParser
import app.offers.VelroNia
import app.overview.SummaryHolder
import app.quota.QuotaPolicy
import app.reactive.functions.StreamBiFunction
import app.reactive.functions.StreamFunction
import app.reactive.functions.StreamPredicate
import app.map.route.DetailRow
import app.model.MessageStyle
import app.map.route.RouteStop
import app.shield.ShieldManager
import app.sdk.SdkSettings
import app.session.SessionCallback
import app.session.SessionTracker
import app.states.FieldStatus
import app.summary.SummaryItem
import app.money.StringTrimmer
import com.google.firebase.abt.component.AbtRegistrar
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Optional

/**
 * Nothing checks kind against the interface being called. For example, KindedAdapter(0).test(x)
 * falls into test's else branch and casts x to Optional.
 */
class KindedAdapter(@JvmField val kind: Int) :
    StreamFunction,
    StreamPredicate,
    ItemBinder,
    ProgressCurve,
    StreamBiFunction,
    FeatureCallback,
    ComponentCreator,
    ValueParser
{

    // The LimitSettings argument is ignored. This constructor always yields kind 11, which is the
    // apply branch that builds a QuotaPolicy from JSON.
    constructor(settings: LimitSettings) : this(11)

    // This is an identity curve for every kind: an input of 0.3 returns 0.3.
    override fun transform(f: Float): Float = f

    // Only kinds 21 and 22 act, and only when z is true. Any other kind, or a false z, does
    // nothing.
    override fun onStateChanged(z: Boolean) {
        when (kind) {
            21 -> {
                // All three checks run only when SDK auto logging is on, and each one pairs a
                // MultiCallback kind with one report feature.
                if (z && SdkSettings.isAutoLoggingEnabled()) {
                    FeatureGate.check(MultiCallback(12), FeatureKind.CrashReport)
                    FeatureGate.check(MultiCallback(13), FeatureKind.ErrorReport)
                    FeatureGate.check(MultiCallback(14), FeatureKind.AnrReport)
                }
            }

            22 -> {
                // Loading is skipped while ShieldManager has SessionTracker switched off. Any
                // Throwable from loading goes to ShieldManager instead of the caller.
                if (z && !ShieldManager.isDisabled(SessionTracker::class.java)) {
                    try {
                        val sessionCallback = SessionCallback()
                        // The callback is added before load() so that it is registered while
                        // loading runs. A new SessionCallback is created and added on every
                        // qualifying call.
                        SettingsLoader.callbacks.add(sessionCallback)
                        SettingsLoader.load()
                    } catch (th: Throwable) {
                        ShieldManager.handle(SessionTracker::class.java, th)
                    }
                }
            }
        }
    }

    // Null and blank strings return null without calling d_2.a, and any other string is passed to
    // it unchanged. A non-String input throws on the cast.
    override fun parse(a: Any?): Any? {
        val str = a as String?
        return if (StringTrimmer.isBlank(str)) null else com.bumptech.glide.d_2.a(str)
    }

    // Kinds other than 6, 7, 12 and 15 expect a SummaryItem and a SummaryHolder.
    override fun bind(a: Any, g: BoundView) {
        // Each branch casts both the item and the holder before touching a view, so a mismatch
        // throws before any text changes.
        when (kind) {
            // The order details page's rows (DetailRow) in its data field rows.
            6 -> {
                val item = a as DetailRow
                val viewHolder: DataFieldViewHolder = g as DataFieldViewHolder
                viewHolder.name.setText(item.key)
                viewHolder.value.setText(item.text)
                // A highlighted row shows its value in the ERROR style and any other row in
                // NORMAL; the name keeps its own style.
                viewHolder.value.applyStyle(
                    if (item.highlighted) {
                        MessageStyle.ERROR
                    } else {
                        MessageStyle.NORMAL
                    }
                )
            }

            // The order details page's stops (RouteStop) in its waypoint rows: the label, the
            // address and the place's name.
            7 -> {
                val item = a as RouteStop
                val viewHolder: DriverRecentJobWaypointViewHolder = g as DriverRecentJobWaypointViewHolder
                viewHolder.nameField.setText(item.label)
                viewHolder.addressField.setText(item.address)
                // The stop's badge text fills timeField.
                viewHolder.timeField.setText(item.badge)
            }

            // Title and subtitle are read straight from the item, whereas the fallback branch
            // reads them from item.details.
            12 -> {
                val item = a as TextPairItem
                val viewHolder: TextPairHolder = g as TextPairHolder
                viewHolder.titleText.setText(item.title)
                viewHolder.subtitleText.setText(item.subtitle)
            }

            15 -> {
                // A recipient the credit transfer's search found: its name and number.
                val item = a as model.PhoneQuery
                val viewHolder = g as app.activity.results.RecipientViewHolder
                viewHolder.nameView.setText(item.name)
                viewHolder.numberView.setText(item.text)
            }

            else -> {
                // The fallback covers every kind not listed above, including kinds meant for other
                // methods.
                val item: SummaryItem = a as SummaryItem
                val viewHolder: SummaryHolder = g as SummaryHolder
                viewHolder.titleText.setText(item.details.title)
                viewHolder.subtitleText.setText(item.details.subtitle)
            }
        }
    }

    // Only kind 11 accepts null, returning null for it. The other branches cast to non-null types
    // and throw on null.
    override fun apply(a: Any?): Any? {
        when (kind) {
            0 -> {
                val result: ConfigResult = a as ConfigResult
                // Any status other than 200 is rejected before the body is read, including other
                // 2xx codes such as 204.
                if (result.response.statusCode != 200) {
                    throw ConfigException("Response code is not 200.")
                }
                // A null or zero-length body is also rejected, so this branch returns only a
                // non-empty byte array.
                val bArr = result.response.body as ByteArray?
                return if (bArr == null || bArr.isEmpty()) {
                    throw ConfigException("No data in config.")
                } else {
                    bArr
                }
            }

            2 -> {
                val item = a as FormattedField
                return DocumentWrapperTwoEvent(
                    if (StringTrimmer.hasText(item.data)) {
                        DocumentEvent.EDIT_IMAGE
                    } else {
                        DocumentEvent.SET_IMAGE
                    },
                    ImagePayload(item.key, item.data)
                )
            }

            4 -> {
                // get() throws NoSuchElementException on an empty Optional. The else branch of
                // test can filter empty ones out before they reach this point.
                return (a as Optional<*>).get() as DocumentImage
            }

            5 -> {
                return DocumentWrapperTwoEvent(DocumentEvent.SET_DOCUMENT_IMAGE, a as DocumentImage)
            }

            11 -> {
                return ((a as JsonConfig?)?.let {
                    // type stays 1 only when the type string equals "end"; a missing or different
                    // value gives 2.
                    var type = 1
                    var expiration: Long? = NumberParser.toLongOrNull(
                        it.getString("duration", null)
                    )
                    var quota: Long? = NumberParser.toLongOrNull(
                        it.getString("quota", null)
                    )
                    val isEnd = "end" == it.getString("type", null)
                    if (isEnd.not()) {
                        type = 2
                    }
                    // Both numbers must parse and be positive, so a duration of "0" or a missing
                    // quota gives null instead of a policy. For example, duration "3600", quota
                    // "10" and type "end" yield QuotaPolicy(1, 3600, 10).
                    if (expiration != null && expiration > 0 && quota != null && quota > 0) {
                        QuotaPolicy(type, expiration, quota)
                    } else null
                }) as QuotaPolicy?
            }

            else -> {
                // The set is copied into a new list, keeping the LinkedHashSet's iteration order.
                return ArrayList(a as LinkedHashSet<*>)
            }
        }
    }

    // Kinds 27 and 28 read a2 with a fallback of "" or with optValue. Every kind other than 13,
    // 14, 27 and 28 uses getValue.
    override fun apply(a: Any, a2: Any): Any? {
        return when (kind) {
            13, 14 -> {
                DriverHomeOffer(a as VelroNia, a2 as DrivingHomeEvent)
            }

            27 -> {
                (a as JsonConfig).getString(a2 as String, "")
            }

            28 -> {
                (a as JsonConfig).optValue(a2 as String)
            }

            else -> {
                (a as JsonConfig).getValue(a2 as String)
            }
        }
    }

    // Kind 1 keeps only image fields (the documents list's rows). Every other kind passes an Optional only when it holds a
    // value.
    override fun test(a: Any?): Boolean = when (kind) {
        1 -> {
            val item = a as FormattedField
            item.type == FieldType.IMAGE
        }

        else -> {
            // A null input throws on this cast rather than returning false.
            val optional = a as Optional<*>
            optional.isPresent
        }
    }

    override fun create(m1: ComponentSource): Any? {
        // create ignores kind.
        return AbtRegistrar.a(m1)
    }

    companion object {
        @JvmStatic
        fun consumedInsets(): WindowInsets {
            // It ignores kind and always returns the shared consumed insets constant.
            return WindowInsets.CONSUMED
        }

        @JvmStatic
        fun asBackDispatcher(a: Any?): OnBackInvokedDispatcher? {
            // This is a plain cast: null stays null, and a non-null value of another type throws
            // ClassCastException.
            return (a as OnBackInvokedDispatcher?)
        }
    }

}
