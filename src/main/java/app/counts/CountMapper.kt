package app.counts

/**
 * Turns a list into its size; kind 27 counts the driver's chosen channels.
 */
class CountMapper(@JvmField val kind: Int) : p60.h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? = (value as Collection<*>?)?.size ?: 0
}
