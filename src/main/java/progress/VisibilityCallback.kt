package progress

import visibility.VisibilityConsumer

/** Runs when a bar appears (kind 0) or goes (kind 1), and tells the consumer. */
class VisibilityCallback(
    @JvmField val consumer: VisibilityConsumer,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        consumer.accept(kind == 0)
    }
}
