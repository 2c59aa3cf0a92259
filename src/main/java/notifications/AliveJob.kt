package notifications

/**
 * A job that reports, while it runs, the time the app was last seen alive.
 */
fun interface AliveJob {
    fun reportAliveTime()
}
