package core.sizing

import holders.BaseViewHolder
import android.content.Context
import text.CardFormatter
import java.util.concurrent.ThreadLocalRandom

/**
 * Generates a random int of at least max(0, minSize - overhead), spread over [maxBytes] values.
 * Uses ThreadLocalRandom.
 *
 * Also used as a generic container to hold mutable int pairs — the [type]
 * field selects which concept the two ints represent:
 *   TYPE_RANDOM_RANGE: minSize / maxBytes — random generation bounds
 *   TYPE_COLOR:        minSize = resId, maxBytes = resolved @ColorInt
 *   TYPE_BUFFER:       minSize = left edge, maxBytes = top edge (position snapshot)
 */
class RandomRange : RandomSizeSource {
    /**
     * Only these three type codes are defined; any other value takes the else branches in the
     * constructor and in toString.
     */
    companion object {
        const val TYPE_RANDOM_RANGE = 0
        const val TYPE_COLOR = 2
        const val TYPE_BUFFER = 3
    }

    private val type: Int
    var minSize: Int = 0
        private set
    var maxBytes: Int = 0
        private set

    constructor(type: Int) {
        this.type = type
    }

    constructor(minSize: Int, maxBytes: Int, type: Int) {
        this.type = type
        when (type) {
            TYPE_BUFFER -> {
                this.minSize = minSize
                this.maxBytes = maxBytes  // left/top coordinates — any values allowed
            }
            else -> {
                // Only TYPE_BUFFER skips this check. maxBytes > 0 keeps the nextInt bound in
                // pickRandom valid, and minSize may be zero.
                require(maxBytes > 0 && minSize >= 0) {
                    "minSize and maxBytes must be positive"
                }
                this.minSize = minSize
                this.maxBytes = maxBytes
            }
        }
    }

    /** TYPE_COLOR constructor: stores resId in minSize and its resolved color in maxBytes. */
    constructor(context: Context, resId: Int) {
        this.type = TYPE_COLOR
        this.minSize = resId
        // A resolved color can be any int, including negative, and this constructor does not run
        // the positivity check.
        this.maxBytes = context.getColor(resId)
    }

    /**
     * Returns a value in [max(0, minSize - overhead), that + maxBytes - 1]. For example, minSize
     * 100, overhead 30 and maxBytes 50 give 70..119, while minSize 10 and overhead 30 give 0..49.
     * nextInt throws if maxBytes <= 0, which includes the single-argument constructor's default of
     * 0.
     */
    override fun pickRandom(estimatedOverhead: Int): Int {
        val effectiveMin = maxOf(0, minSize - estimatedOverhead)
        return effectiveMin + ThreadLocalRandom.current().nextInt(maxBytes)
    }

    /** TYPE_COLOR: the resolved @ColorInt, kept in [maxBytes]. */
    val argb: Int get() = maxBytes

    /** Resolves the [minSize] resId to a @ColorInt stored in [maxBytes]. */
    fun resolveColor(ctx: Context) {
        // Overwrites maxBytes and reads minSize as a resource id.
        maxBytes = ctx.getColor(minSize)
    }

    /** Captures the view position as left=[minSize], top=[maxBytes]. */
    fun captureBounds(holder: BaseViewHolder) {
        val v = holder.itemView
        minSize = v.left
        maxBytes = v.top
        v.right
        v.bottom
    }

    /**
     * Only TYPE_RANDOM_RANGE gets the formatted form; other types use the default toString.
     */
    override fun toString(): String = when (type) {
        TYPE_RANDOM_RANGE -> CardFormatter.format("%s(%d,%d)", "random", minSize, maxBytes)
        else -> super.toString()
    }

}
