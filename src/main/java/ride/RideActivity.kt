package ride

/**
 * A ride screen that refreshes what it shows when [update] runs (posted as DispatchRunnable
 * kind 9).
 */
interface RideActivity {
    fun update()
}
