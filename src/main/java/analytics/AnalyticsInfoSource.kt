package analytics

/** Tells registered listeners when the analytics info (app instance id, ...) was updated. */
interface AnalyticsInfoSource {
    /** Subscribes under the given tag; each tag is registered once. */
    fun register(tag: String)
}
