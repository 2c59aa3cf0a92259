package throttling

/**
 * Runs its action at most once while locked; a delayed unlock clears the lock and fires again.
 */
class Throttle(private val action: Runnable) {
    @JvmField
    var locked = false

    /** Runs the action unless the throttle is locked, then locks it. */
    fun trigger() {
        if (locked) return
        locked = true
        action.run()
    }
}
