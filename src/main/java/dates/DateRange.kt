package dates

/**
 * A span of time between two instants in epoch milliseconds, both included; [from] is never after
 * [to].
 */
class DateRange(@JvmField val from: Long, @JvmField val to: Long) {
    override fun toString(): String = "DateRange($from..$to)"
}
