package tasks

import app.state3.SharedState
import engine.ResourceReference
import java.lang.ref.ReferenceQueue

/**
 * Kind 17: the loop of the active-resources cache (SharedState kind 11). It waits for each
 * reference the garbage collector enqueues and drops its entry from the cache, until its thread is
 * interrupted.
 */
class QueueCleanupTask(val owner: SharedState, val kind: Int) : Runnable {
    override fun run() {
        check(kind == 17) { "Unknown cleanup kind $kind" }
        val queue = owner.tertiary as ReferenceQueue<Any?>
        while (!Thread.currentThread().isInterrupted) {
            try {
                owner.removeEntry(queue.remove() as ResourceReference<*>)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
