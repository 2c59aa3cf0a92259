package backoff

import android.os.SystemClock

/**
 * Limits attempts to [maxAttempts] in any [windowMs] milliseconds. [counter] and [keySource] are
 * where the caller keeps its own count of the attempts, per key.
 */
class AttemptLimiter(
    @JvmField val counter: Any?,
    @JvmField val keySource: Any?,
    private val maxAttempts: Int,
    private val windowMs: Long
) {
    private val attempts = ArrayDeque<Long>()

    /**
     * 0 when an attempt may be made now (and counts it), the milliseconds to wait otherwise, or -1
     * when no attempt is allowed at all.
     */
    @Synchronized
    fun delayUntilNext(): Long {
        if (maxAttempts <= 0) return -1L
        val now = SystemClock.elapsedRealtime()
        while (attempts.isNotEmpty() && now - attempts.first() >= windowMs) {
            attempts.removeFirst()
        }
        if (attempts.size < maxAttempts) {
            attempts.addLast(now)
            return 0L
        }
        return windowMs - (now - attempts.first())
    }
}
