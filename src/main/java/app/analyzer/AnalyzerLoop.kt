/*
 * Stops an analysis loop when analyzing or result handling fails. Each error goes to the listener
 * on the main dispatcher. When the listener returns true, stop runs. stop cancels the job and
 * clears both flags under the mutex, so concurrent stops can't interleave.
 */
package app.analyzer

import app.result.ResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class AnalyzerLoop(
    val analyzerPool: AnalyzerPool,
    val resultHandler: ResultHandler,
    val analyzerLoopErrorListener: ChallengeStateFactory
) {
    val analyzing = AtomicBoolean(false)
    val mutex = Mutex()
    var job: Job? = null
    var running = false

    // The listener decides on the main thread whether the loop should stop.
    internal suspend fun reportAnalyzerError(e: Throwable) {
        val shouldStop = withContext(Dispatchers.Main) {
            analyzerLoopErrorListener.onAnalyzerFailure(e)
        }
        if (shouldStop) {
            stop()
        }
    }

    internal suspend fun reportResultError(e: Throwable) {
        val shouldStop = withContext(Dispatchers.Main) {
            analyzerLoopErrorListener.onResultFailure(e)
        }
        if (shouldStop) {
            stop()
        }
    }

    internal suspend fun stop() {
        mutex.lock()
        try {
            // takeIf skips cancelling a job that is already finished. job is set to null in either
            // case, so a later stop finds nothing to cancel.
            job?.takeIf { it.isActive }?.cancel()
            job = null
            analyzing.set(false)
            running = false
        } finally {
            mutex.unlock()
        }

    }

}
