package cancellation

import coroutines.Job

/**
 * Cancels a coroutine job when the future it backs is cancelled (kind 28); a missing job leaves
 * nothing to cancel.
 */
class JobCanceller(
    @JvmField val job: Job?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        job?.cancel(null)
    }
}
