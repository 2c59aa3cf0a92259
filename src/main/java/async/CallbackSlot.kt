package async

import java.util.concurrent.Future

/**
 * Holds the callback waiting for one job and the job while it runs; clearing [callback] frees the
 * slot.
 */
class CallbackSlot {
    @JvmField
    var callback: Any? = null

    @JvmField
    var pending: Pending? = null

    /** A running job: [first] is its future, [second] the state the job keeps. */
    class Pending(@JvmField val first: Future<*>, @JvmField val second: Any?) {
        /** Stops the job, interrupting it if it already runs. */
        fun cancel() {
            first.cancel(true)
        }
    }
}
