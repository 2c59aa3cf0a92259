package app.misc

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import app.actions.PendingAction
import app.api.DriverStatus
import app.api.OrderStatus
import app.booking.BookingStatuses
import app.dispatch.PackageChecker
import app.driver.DriverStatusTracker
import app.driver.OrderHandler
import app.navapps.NavigationApp
import app.location.ProviderHolder
import app.logs.LogBufferConfig
import app.orders.TrackedOrder
import app.ui.ActivityScreenState
import com.google.android.gms.location.LocationAvailability
import f0.c1_2
import androidx.camera.core.Preview as j1_2
import f0.m0_2
import androidx.camera.core.ImageCapture as s0
import androidx.camera.core.UseCase as x1_2
import androidx.compose.ui.graphics.vector.PathNode
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import app.anim.state.h1_2
import app.payment3.x6_2

/**
 * target is mutable because the kind 17 and 20 constructor fills it after delegation and
 * parsePathData swaps in a larger FloatArray when the buffer fills; kind never changes after
 * construction.
 */
class MultiHandler(@JvmField var target: Any?, @JvmField val kind: Int) :
    p60.h_2<Any?, Any?>, o0.c_2, com.google.android.gms.common.api.internal.l, he.g_2, k1.q_2, h1_2, p60.f_2<Any?> {

    /**
     * Kind 18 holds the ConnectivityManager looked up from the application context rather than
     * from the context passed in.
     */
    constructor(context: Context) : this(
        context.applicationContext.getSystemService("connectivity") as ConnectivityManager,
        18
    )

    constructor(application: Application) : this(application, 1)

    constructor(cameraInfoInternal: l0.a0_2) : this(cameraInfoInternal, 22)

    constructor(view: TextView) : this(EmojiTextViewHelper(view), 5)

    /**
     * Kind 26 wraps an mp.a_2; with thresholds it is built from a kind 25 handler (one k1.y_2 per
     * dimension), without them from a d20.b_2 whose single k1.y_2 uses the given factor and 0.01f,
     * and b, d, g and m later delegate to that mp.a_2.
     */
    constructor(factor: Float, thresholds: k1.p_2?) : this(
        mp.a_2(
            if (thresholds != null) {
                MultiHandler(thresholds, factor)
            } else {
                d20.b_2().also { it.a = k1.y_2(factor, 0.01f) }
            }
        ),
        26
    )

    /**
     * Builds one k1.y_2 per dimension of thresholds, each with the same factor and that
     * dimension's value, so get(i) returns the element for dimension i.
     */
    constructor(thresholds: k1.p_2, factor: Float) : this(
        Array(thresholds.b()) { index -> k1.y_2(factor, thresholds.a(index)) },
        25
    )

    /**
     * Kind 17 starts with an empty LinkedList of char arrays that toString later joins, and kind
     * 20 starts with an AtomicLong at zero; every other kind leaves target null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            17 -> {
                val config = LogBufferConfig.current
                val maxLines = config.maxLines
                target = LinkedList<CharArray>()
                Math.min(maxLines, config.maxBufferLines)
            }
            20 -> target = AtomicLong()
        }
    }

    /**
     * Returns false for every kind.
     */
    override fun a(): Boolean {
        return false
    }

    /**
     * Kind 27 treats the argument as a DriverStatus and target as a DriverStatusTracker; every
     * other kind treats the argument as a TrackedOrder and target as an OrderHandler.
     */
    override fun accept(o: Any?) {
        when (kind) {
            27 -> {
                val status = o as DriverStatus
                val reporter = (target as DriverStatusTracker).propertyReporter
                // Any status other than OFFLINE is reported as online, and nothing is sent when
                // the tracker has no property reporter.
                reporter?.setUserProperty("DRIVER_STATUS", if (status == DriverStatus.OFFLINE) "offline" else "online")
            }
            else -> {
                val order = o as TrackedOrder
                val handler = target as OrderHandler
                val orderId = order.details().id
                // Orders whose details carry no id are ignored entirely.
                if (orderId != null) {
                    val status = order.status()
                    val id = orderId.toString()
                    // Finished orders, paid or unpaid, go straight to handleOrder at the else
                    // branch, whether or not they are in the tracked set or ready; unfinished
                    // orders continue only if their status is one of the tracked booking statuses.
                    if (status != OrderStatus.FINISHED_PAID && status != OrderStatus.FINISHED_UNPAID) {
                        if (BookingStatuses.trackedStatuses.contains(status)) {
                            val pending = order.pendingAction
                            // An order that already has a pending action is left alone, so
                            // repeated callbacks do not queue it twice; a ready order is handled
                            // now, otherwise a kind 16 PendingAction holding the handler, id and
                            // order is attached to it.
                            if (pending == null) {
                                if (order.isReady) {
                                    handler.handleOrder(id)
                                } else {
                                    val action = PendingAction(handler, id, order, 16)
                                    if (pending == null) {
                                        order.pendingAction = action
                                    }
                                }
                            }
                        }
                    } else {
                        handler.handleOrder(id)
                    }
                }
            }
        }
    }

    /**
     * Ignores its argument and returns a fresh ActivityScreenState on each call.
     */
    override fun apply(activity: Any?): Any {
        return ActivityScreenState()
    }

    /**
     * b, d, g and m all forward unchanged to the mp.a_2 held by a kind 26 handler.
     */
    override fun b(start: k1.p_2, end: k1.p_2, velocity: k1.p_2): Long {
        return (target as mp.a_2).b(start, end, velocity)
    }

    /**
     * Searches feature combinations in priority order: at each index it first tries including
     * features[index] and then excluding it, returning the first supported combination, so
     * higher-priority features are kept whenever some supported set contains them. For features
     * [A, B] the sets tried are {A,B}, {A}, {B} and then {}, each joined with the required set in
     * config.f; n features can take up to 2^n checks.
     */
    fun resolveByPriority(
        config: c1_2,
        features: ArrayList<g0.a_2>,
        index: Int,
        selected: List<g0.a_2>
    ): j0.e_2 {
        if (index >= features.size) {
            // Base case once every feature has been decided: the required features in config.f are
            // joined with the chosen ones as a Set, so a feature in both appears once.
            val resolved = (config.f as Set<g0.a_2>) + selected
            vd.b_2.a(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $resolved, useCases = ${config.d as List<*>}"
            )
            val cameraInfo = target as l0.a0_2
            val featureGroup = h0.c_2(resolved)
            for (feature in resolved) {
                // Each feature must pass its own check against the config and camera info; the
                // first failure returns j0.b_2.a, which the caller treats as a miss and moves on
                // to the next combination.
                if (!feature.b(config, cameraInfo)) {
                    vd.b_2.a("CameraInfoInternal", "$feature is not supported.")
                    return j0.b_2.a
                }
            }
            // The combination as a whole is then checked; an IllegalArgumentException or p0.e_2
            // from that check is logged and reported as unsupported rather than thrown to the
            // caller.
            try {
                x6_2.a(cameraInfo, config, featureGroup)
            } catch (e: IllegalArgumentException) {
                vd.b_2.b("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return j0.b_2.a
            } catch (e: p0.e_2) {
                vd.b_2.b("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return j0.b_2.a
            }
            // On success a new h0.c_2 is built from the same resolved set and wrapped as the
            // result.
            return j0.a_2(h0.c_2(resolved))
        }
        val next = index + 1
        // Try with the feature at this priority first, then without it
        val result = resolveByPriority(config, features, next, selected + features[index])
        // Only a j0.a_2 result counts as success; anything else falls through to the branch that
        // leaves this feature out.
        if (result is j0.a_2) {
            return result
        }
        return resolveByPriority(config, features, next, selected)
    }

    override fun d(timeNanos: Long, start: k1.p_2, end: k1.p_2, velocity: k1.p_2): k1.p_2 {
        return (target as mp.a_2).d(timeNanos, start, end, velocity)
    }

    /**
     * Google Maps is always listed first, followed by Waze and then Yandex Navigator when their
     * packages are installed; listOfNotNull drops the missing ones, so the list holds one to three
     * entries in that fixed order.
     */
    fun availableNavigationApps(): m60.t_2<*> {
        val checker = target as PackageChecker
        val waze = if (checker.isInstalled("com.waze")) NavigationApp.WAZE else null
        val yandex = if (checker.isInstalled("ru.yandex.yandexnavi")) NavigationApp.YANDEX_NAVIGATOR else null
        return m60.t_2.f(listOfNotNull(NavigationApp.GOOGLE_MAPS, waze, yandex))
    }

    override fun g(start: k1.p_2, end: k1.p_2, velocity: k1.p_2): k1.p_2 {
        return (target as mp.a_2).g(start, end, velocity)
    }

    /**
     * Reads the kind 25 array; an index at or beyond the number of dimensions given at
     * construction throws.
     */
    override fun get(index: Int): k1.x_2 {
        return (target as Array<k1.y_2>)[index]
    }

    override fun m(timeNanos: Long, start: k1.p_2, end: k1.p_2, velocity: k1.p_2): k1.p_2 {
        return (target as mp.a_2).m(timeNanos, start, end, velocity)
    }

    /**
     * target must be a LocationAvailability and the listener a ProviderHolder, whose logger
     * receives the message.
     */
    override fun o(listener: Any?) {
        val holder = listener as ProviderHolder
        val availability = target as LocationAvailability
        // An available location returns without logging.
        if (availability.isLocationAvailable) {
            return
        }
        holder.updater.logger.log("FusedLocationProviderClient onLocationAvailability:  location unavailable")
    }

    /**
     * Kind 10 closes its m0_2 on failure; other kinds pass a TimeoutException to the Completer as
     * an error and complete it with an empty list for any other failure, so callers see no results
     * rather than an exception.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            10 -> (target as m0_2).close()
            else -> {
                val completer = target as Completer<Any?>
                if (e is TimeoutException) {
                    completer.setException(e)
                } else {
                    completer.set(Collections.EMPTY_LIST)
                }
            }
        }
    }

    /**
     * Kind 10 ignores success; other kinds complete the Completer with a new ArrayList copied from
     * the result, which must be a List or the cast throws.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> Unit
            else -> (target as Completer<Any?>).set(ArrayList(result as List<*>))
        }
    }

    /**
     * Kind 17 holds the list's monitor while iterating, so any writer that locks the same list
     * waits until the text is built; each line is followed by a newline, so an empty list gives an
     * empty string and a non-empty one ends with a newline. Other kinds use the default Object
     * text.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> synchronized(target as LinkedList<*>) {
                val builder = StringBuilder()
                for (line in target as LinkedList<*>) {
                    builder.append(line as CharArray)
                    builder.append('\n')
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun findMissingUseCase(feature: g0.a_2, useCases: List<x1_2>): j0.d_2? {
            val hasImageCapture = useCases.any { it is s0 }
            val hasPreviewOrVideo = useCases.any { it is j1_2 || p0.g_2.A(it) }
            val missing: String? = when (feature.a().ordinal) {
                0, 1, 2 -> {
                    val required = "${h0.d_2.PREVIEW} or ${h0.d_2.VIDEO_CAPTURE}"
                    if (hasPreviewOrVideo) null else required
                }
                3 -> {
                    val required = h0.d_2.IMAGE_CAPTURE.toString()
                    if (hasImageCapture) null else required
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return if (missing != null) j0.d_2(missing, feature) else null
        }

        @JvmStatic
        fun parsePathData(buffer: MultiHandler, s: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var length = s.length
            var start = 0
            // Characters at or below space count as whitespace and are trimmed from both ends; an
            // empty or blank string yields an empty list.
            while (start < length && s[start] <= ' ') start++
            while (length > start && s[length - 1] <= ' ') length--
            var count = 0
            while (start < length) {
                var command: Char
                var next: Int
                // Skip ahead to the next command letter; 'e' only appears in exponents
                while (true) {
                    next = start + 1
                    command = s[start]
                    // OR with 0x20 folds an ASCII capital to lower case, and the product of the
                    // two differences is at or below zero exactly when the folded value lies
                    // between 'a' and 'z'; for 'M' this gives 'm', so the scan stops there.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If the string ends before any letter is found, command becomes NUL and the
                    // branch at the end of the loop sets start to the end, finishing the parse.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                if (command != '\u0000') {
                    // Z and z take no numbers, so their argument loop is skipped and parsing
                    // resumes right after the letter.
                    if ((command.code or 0x20) != 'z'.code) {
                        count = 0
                        while (true) {
                            // Whitespace before each number is skipped here; commas after a number
                            // are skipped further down.
                            if (next < length && s[next] <= ' ') {
                                next++
                                continue
                            }
                            val previousCount = count
                            // Parsed end index in the high 32 bits, float bits in the low 32 bits
                            val packed: Long = run number@{
                                // A NaN in the low bits means no number was read here, while the
                                // high bits still carry where reading stopped; a lone minus sign,
                                // or a minus not followed by a digit or a dot, gives NaN the same
                                // way.
                                if (next == length) {
                                    return@number (next.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = s[next]
                                val negative = ch == '-'
                                var digitsStart: Int
                                if (negative) {
                                    digitsStart = next + 1
                                    if (digitsStart == length) {
                                        return@number (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = s[digitsStart]
                                    if (ch !in '0'..'9' && ch != '.') {
                                        return@number (digitsStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    digitsStart = next
                                }
                                val fullLength = s.length
                                var integerEnd = digitsStart
                                var mantissa = 0L
                                // Integer digits accumulate into mantissa; the loop is bounded by
                                // the trimmed length, while the lookahead character is checked
                                // against the full string length.
                                while (integerEnd != length) {
                                    val digit = ch - '0'
                                    if (digit !in 0..9) {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    integerEnd++
                                    ch = if (integerEnd < fullLength) s[integerEnd] else '\u0000'
                                }
                                var digitCount = integerEnd - digitsStart
                                val position: Int
                                val fractionStart: Int
                                var exponent: Int
                                // Fraction digits go into the same mantissa, and exponent becomes
                                // minus the number of fraction digits, which digitCount then
                                // gains; for "12.5" that gives mantissa 125, exponent -1 and
                                // digitCount 3.
                                if (integerEnd != length && ch == '.') {
                                    fractionStart = integerEnd + 1
                                    var fractionEnd = fractionStart
                                    // Read four fraction digits at once while all of them are digits
                                    while (length - fractionEnd >= 4) {
                                        val chunk = s[fractionEnd].code.toLong() or
                                            (s[fractionEnd + 1].code.toLong() shl 16) or
                                            (s[fractionEnd + 2].code.toLong() shl 32) or
                                            (s[fractionEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or shifted) and
                                                    0x7f007f007f007fL.inv()) != 0L
                                            ) {
                                                -1
                                            } else {
                                                ((shifted * 281475406208040961L) ushr 48).toInt()
                                            }
                                        // A chunk containing any non-digit yields -1 and ends the
                                        // block loop, and the remaining fraction digits are read
                                        // one at a time below.
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        mantissa = mantissa * 10000L + fourDigits
                                        fractionEnd += 4
                                    }
                                    ch = if (fractionEnd < fullLength) s[fractionEnd] else '\u0000'
                                    while (fractionEnd != length) {
                                        val digit = ch - '0'
                                        if (digit !in 0..9) {
                                            break
                                        }
                                        mantissa = mantissa * 10L + digit
                                        fractionEnd++
                                        ch = if (fractionEnd < fullLength) s[fractionEnd] else '\u0000'
                                    }
                                    position = fractionEnd
                                    exponent = fractionStart - position
                                    digitCount -= exponent
                                } else {
                                    position = integerEnd
                                    fractionStart = position
                                    exponent = 0
                                }
                                // No digits before or after the dot, as in "." or "-.", yields NaN
                                // with the end index at the dot's end.
                                if (digitCount == 0) {
                                    return@number (position.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var exponentEnd: Int
                                val explicitExponent: Int
                                // An 'e' or 'E' after the digits starts an exponent with an
                                // optional sign; for "1.5e3" the exponent ends as -1 + 3 = 2.
                                if ((ch.code or 0x20) == 'e'.code) {
                                    exponentEnd = position + 1
                                    val signChar = if (exponentEnd < fullLength) s[exponentEnd] else '\u0000'
                                    val negativeExponent = signChar == '-'
                                    if (negativeExponent || signChar == '+') {
                                        exponentEnd = position + 2
                                    }
                                    var exponentDigit = s[exponentEnd].code
                                    var parsedExponent = 0
                                    while (exponentEnd != length) {
                                        exponentDigit -= 48
                                        if (exponentDigit !in 0..9) {
                                            break
                                        }
                                        // Exponent digits are still consumed beyond 1024 but no
                                        // longer added, which keeps the int from overflowing on
                                        // very long exponents.
                                        if (parsedExponent < 1024) {
                                            parsedExponent = parsedExponent * 10 + exponentDigit
                                        }
                                        exponentEnd++
                                        exponentDigit = if (exponentEnd < fullLength) s[exponentEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        parsedExponent = -parsedExponent
                                    }
                                    explicitExponent = parsedExponent
                                    exponent += explicitExponent
                                } else {
                                    exponentEnd = position
                                    explicitExponent = 0
                                }
                                var truncated = false
                                // A mantissa of more than 19 digits may have overflowed the Long,
                                // so leading zeros are first discounted; if still too long, the
                                // mantissa is rebuilt from the leading digits and truncated is set
                                // so the fast path below is skipped.
                                if (digitCount > 19) {
                                    var scanChar = s[digitsStart]
                                    var scanIndex = digitsStart
                                    while (exponentEnd != length && (scanChar == '0' || scanChar == '.')) {
                                        if (scanChar == '0') {
                                            digitCount--
                                        }
                                        scanIndex++
                                        scanChar = if (scanIndex < fullLength) s[scanIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Too many significant digits: keep only the first ones
                                        var digitCode = s[digitsStart].code
                                        mantissa = 0L
                                        while (digitsStart != integerEnd) {
                                            if (mantissa.toULong() >= 1000000000000000000UL) {
                                                break
                                            }
                                            digitCode -= 48
                                            mantissa = mantissa * 10L + digitCode
                                            digitsStart++
                                            digitCode = if (digitsStart < fullLength) s[digitsStart].code else 0
                                        }
                                        if (mantissa.toULong() >= 1000000000000000000UL) {
                                            // Integer digits left unread raise the exponent; with
                                            // 25 integer digits of which 19 were used it becomes 6
                                            // plus any explicit exponent.
                                            exponent = integerEnd - digitsStart + explicitExponent
                                        } else {
                                            var fractionCode = s[fractionStart].code
                                            var fractionIndex = fractionStart
                                            while (fractionIndex != position &&
                                                mantissa.toULong() < 1000000000000000000UL
                                            ) {
                                                fractionCode -= 48
                                                mantissa = mantissa * 10L + fractionCode
                                                fractionIndex++
                                                fractionCode =
                                                    if (fractionIndex < fullLength) s[fractionIndex].code else 0
                                            }
                                            // Only the fraction digits actually read lower the
                                            // exponent, so dropped fraction digits do not shift
                                            // the value.
                                            exponent = fractionStart - fractionIndex + explicitExponent
                                        }
                                        truncated = true
                                    }
                                }
                                // Fast path: for a small exponent and a mantissa below the limit
                                // shown, the value is one multiply or divide by an entry of
                                // d3.b_2.a; for "12.5" that is 125 divided by entry 1 of the
                                // table.
                                val value: Float =
                                    if (-10 <= exponent && exponent < 11 && !truncated &&
                                        mantissa.toULong() <= 16777216UL
                                    ) {
                                        val powers = d3.b_2.a
                                        val result = if (exponent < 0) {
                                            mantissa.toFloat() / powers[-exponent]
                                        } else {
                                            mantissa.toFloat() * powers[exponent]
                                        }
                                        if (negative) -result else result
                                    } else if (mantissa == 0L) {
                                        if (negative) -0.0f else 0.0f
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // Multiply by a 64-bit power of ten and round into double bits;
                                        // ambiguous or out-of-range cases fall back to parseFloat
                                        val power = d3.b_2.b[exponent + 325]
                                        // The mantissa is shifted until its top bit is set, and
                                        // the product computed from 32-bit halves is the upper 64
                                        // bits of the full 128-bit product of mantissa and power.
                                        val leadingZeros = mantissa.countLeadingZeroBits()
                                        val normalized = mantissa shl leadingZeros
                                        val normalizedLow = normalized and 0xffffffffL
                                        val normalizedHigh = normalized ushr 32
                                        val powerLow = power and 0xffffffffL
                                        val powerHigh = power ushr 32
                                        val cross = powerHigh * normalizedLow
                                        val product = normalizedHigh * powerHigh +
                                            ((normalizedHigh * powerLow + ((normalizedLow * powerLow) ushr 32) +
                                                (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        // Shifting by 10 when the product's top bit is set and by
                                        // 9 otherwise leaves a 54-bit significand either way, and
                                        // binaryShift records that choice along with the
                                        // normalising shift.
                                        val topBit = (product ushr 63).toInt()
                                        val significand = product ushr (topBit + 9)
                                        var binaryShift = leadingZeros + (topBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        // When the nine dropped bits are all ones, or are zero
                                        // with the significand ending in binary 01, rounding
                                        // cannot be decided from this product, so String.toFloat
                                        // is used instead.
                                        if (lowBits != 511L && (lowBits != 0L || (3L and significand) != 1L)) {
                                            // Rounds by adding one and dropping the lowest bit; if
                                            // that carries past the significand range, it resets
                                            // to the smallest normalised significand and the shift
                                            // drops by one.
                                            var rounded = (significand + 1L) ushr 1
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--
                                                rounded = 4503599627370496L
                                            }
                                            val fraction = rounded and 0x10000000000000L.inv()
                                            val biasedExponent =
                                                ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                            // The result is assembled as double bits and narrowed
                                            // to Float; a biased exponent outside the normal
                                            // double range falls back to String.toFloat.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val bits = (biasedExponent shl 52) or fraction
                                                val sign = if (negative) Long.MIN_VALUE else 0L
                                                Double.fromBits(bits or sign).toFloat()
                                            } else {
                                                s.substring(next, exponentEnd).toFloat()
                                            }
                                        } else {
                                            s.substring(next, exponentEnd).toFloat()
                                        }
                                    } else {
                                        // Exponents outside the range handled above, and truncated
                                        // mantissas that are not zero, are parsed by
                                        // String.toFloat; the substring starts at next, so it
                                        // includes any minus sign.
                                        s.substring(next, exponentEnd).toFloat()
                                    }
                                (exponentEnd.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Unpacks the end index from the high 32 bits and the float's bits
                            // from the low 32 bits.
                            next = (packed ushr 32).toInt()
                            val parsed = Float.fromBits((packed and 0xffffffffL).toInt())
                            // A parsed number is stored at index count, and the buffer is doubled
                            // as soon as it is full, so a free slot always exists for the next
                            // number; with a size of 2, storing the second value makes count 2 and
                            // moves the values to an array of 4.
                            if (!parsed.isNaN()) {
                                val values = buffer.target as FloatArray
                                count = previousCount + 1
                                values[previousCount] = parsed
                                if (count >= values.size) {
                                    val grown = FloatArray(count * 2)
                                    buffer.target = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                            } else {
                                // A NaN adds nothing and ends the argument loop, leaving next at
                                // the point where reading stopped so the next command scan resumes
                                // there.
                                count = previousCount
                            }
                            // Any run of commas after a number is skipped as one separator.
                            while (next < length && s[next] == ',') next++
                            if (next >= length || parsed.isNaN()) {
                                break
                            }
                        }
                    }
                    start = next
                    val args = buffer.target as FloatArray
                    // index starts at 2 so that M and m can skip the first coordinate pair, which
                    // becomes the move itself.
                    var index = 2
                    // Each command uses its numbers in fixed-size groups, and a trailing
                    // incomplete group is dropped; "L1 2 3" has count 3, so only LineTo(1, 2) is
                    // added, and a command with no numbers adds nothing. Any other letter, such as
                    // 'x', throws IllegalArgumentException.
                    when (command) {
                        'A' -> {
                            // Arc groups hold seven values, and the two flags are true for any
                            // value that compares unequal to 0.0f.
                            val last = count - 7
                            for (i in 0..last step 7) {
                                list.add(
                                    PathNode.ArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            val last = count - 6
                            for (i in 0..last step 6) {
                                list.add(PathNode.CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'H' -> {
                            val last = count - 1
                            for (i in 0..last) {
                                list.add(PathNode.HorizontalTo(args[i]))
                            }
                        }
                        'L' -> {
                            val last = count - 2
                            for (i in 0..last step 2) {
                                list.add(PathNode.LineTo(args[i], args[i + 1]))
                            }
                        }
                        'M' -> {
                            // With at least one pair, the first pair becomes the move and each
                            // further pair becomes a LineTo, so "M1 2 3 4" adds MoveTo(1, 2) then
                            // LineTo(3, 4).
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.MoveTo(args[0], args[1]))
                                while (index <= last) {
                                    list.add(PathNode.LineTo(args[index], args[index + 1]))
                                    index += 2
                                }
                            }
                        }
                        'Q' -> {
                            val last = count - 4
                            for (i in 0..last step 4) {
                                list.add(PathNode.QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'S' -> {
                            val last = count - 4
                            for (i in 0..last step 4) {
                                list.add(PathNode.ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'T' -> {
                            val last = count - 2
                            for (i in 0..last step 2) {
                                list.add(PathNode.ReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'V' -> {
                            val last = count - 1
                            for (i in 0..last) {
                                list.add(PathNode.VerticalTo(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Both letters produce a single Close whatever count holds, since no
                            // numbers were read for them.
                            list.add(PathNode.Close)
                        }
                        'a' -> {
                            val last = count - 7
                            for (i in 0..last step 7) {
                                list.add(
                                    PathNode.RelativeArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            val last = count - 6
                            for (i in 0..last step 6) {
                                list.add(PathNode.RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'h' -> {
                            val last = count - 1
                            for (i in 0..last) {
                                list.add(PathNode.RelativeHorizontalTo(args[i]))
                            }
                        }
                        'l' -> {
                            val last = count - 2
                            for (i in 0..last step 2) {
                                list.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                            }
                        }
                        'm' -> {
                            // Same grouping as M, but with the relative move followed by relative
                            // lines.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.RelativeMoveTo(args[0], args[1]))
                                while (index <= last) {
                                    list.add(PathNode.RelativeLineTo(args[index], args[index + 1]))
                                    index += 2
                                }
                            }
                        }
                        'q' -> {
                            val last = count - 4
                            for (i in 0..last step 4) {
                                list.add(PathNode.RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        's' -> {
                            val last = count - 4
                            for (i in 0..last step 4) {
                                list.add(PathNode.RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        't' -> {
                            val last = count - 2
                            for (i in 0..last step 2) {
                                list.add(PathNode.RelativeReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'v' -> {
                            val last = count - 1
                            for (i in 0..last) {
                                list.add(PathNode.RelativeVerticalTo(args[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // No command letter remained, and next is at the end here, so the outer loop
                    // stops.
                    start = next
                }
            }
            // Nodes are returned in the order their commands appear in the string.
            return list
        }
    }
}
