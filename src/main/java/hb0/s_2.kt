package hb0

import kotlinx.coroutines.channels.SendChannel

/**
 * The channel a producer block sends into; values it can't take at once (closed or full) are
 * dropped.
 */
class s_2(@JvmField val channel: SendChannel<Any?>) : r_2 {

    override fun l(value: Any?): Boolean = channel.trySend(value).isSuccess
}
