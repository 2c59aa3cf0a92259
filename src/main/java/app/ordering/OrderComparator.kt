package app.ordering

import app.errors.ErrorReport

/**
 * Orders items for sending; kind 13 puts the newest error reports first (a report without a time
 * last).
 */
class OrderComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        check(kind == 13) { "Unknown order kind $kind" }
        val first = (a as ErrorReport).timestamp ?: Long.MIN_VALUE
        val second = (b as ErrorReport).timestamp ?: Long.MIN_VALUE
        return second.compareTo(first)
    }
}
