package callbacks

import java.util.function.Consumer

/**
 * Hands a value on; [kind] says how. Kind 24 carries a connection's parsed options ([captured])
 * and gives them to the consumer it is invoked with, which applies them.
 */
class ValueCallback(@JvmField val captured: Any?, @JvmField val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(value: Any?) {
        when (kind) {
            24 -> (value as Consumer<Any?>).accept(captured)
            else -> throw IllegalStateException("Unknown value callback kind $kind")
        }
    }
}
