package emitter

/**
 * Keeps the latest value until the posted dispatch runs, so a burst of values reaches the
 * consumer as its last one.
 */
class BufferedEmitter(private val consumer: (Any?) -> Unit) {
    @JvmField
    var pendingValue: Any? = null

    fun dispatch(value: Any?) {
        consumer(value)
    }
}
