package uiruntime

import backoff.AttemptLimiter
import containers.Handle
import poolconfig.PoolConfig
import reactive.EventStream
import scheduling.DelayedTask

/**
 * The endpoints a connection may use: fresh candidates, ones cached from earlier sessions and the
 * ones selected so far. picker holds (owner, log, random); output publishes each new selection.
 */
class EndpointPool(
    @JvmField val limits: PoolConfig,
    @JvmField val limiter: AttemptLimiter,
    @JvmField val picker: Handle,
    @JvmField val output: EventStream,
    /** Runs selection again when the limiter asks to wait. */
    @JvmField val retry: DelayedTask,
) {
    @JvmField
    val selected = LinkedHashSet<Any?>()

    @JvmField
    val candidates = LinkedHashSet<Any?>()

    @JvmField
    val cached = LinkedHashSet<Any?>()

    /** Set when the pool shuts down; selection stops at once. */
    @JvmField
    var stopped = false
}
