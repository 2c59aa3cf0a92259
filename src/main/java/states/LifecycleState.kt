package states

/**
 * Collects the entries of a state list in the order they are added, each a set of view states and
 * the value shown in them, and hands them to [createStateList] to build the list. Android picks the
 * first entry whose states all match, so a catch-all entry belongs last.
 */
abstract class LifecycleState(initialCapacity: Int, private var built: Boolean) {

    private val entries = ArrayList<Pair<IntArray, Any>>(initialCapacity)

    /** Builds the list from the (states, value) pairs; the subclass decides what kind of list. */
    abstract fun createStateList(statesAndValues: ArrayList<*>): Any

    /**
     * Adds an entry for [color]. enabled = false limits it to disabled views, capture to focused
     * ones and captureInactive to unfocused ones; with no flag it matches every state.
     */
    fun add(color: Int, enabled: Boolean = true, capture: Boolean = false, captureInactive: Boolean = false) {
        val states = ArrayList<Int>(3)
        if (!enabled) {
            states.add(-android.R.attr.state_enabled)
        }
        if (capture) {
            states.add(android.R.attr.state_focused)
        }
        if (captureInactive) {
            states.add(-android.R.attr.state_focused)
        }
        addStates(color, states.toIntArray())
    }

    /** Adds an entry for [color] shown only when the view is in all of [states]. */
    fun addStates(color: Int, states: IntArray) {
        check(!built) { "The state list is already built" }
        entries.add(Pair(states, color))
    }

    /**
     * Adds an entry for any value the list holds, a colour or a drawable. enabled = false limits it
     * to disabled views; with enabled it matches every state.
     */
    fun addState(value: Any, enabled: Boolean = true) {
        check(!built) { "The state list is already built" }
        entries.add(Pair(if (enabled) IntArray(0) else intArrayOf(-android.R.attr.state_enabled), value))
    }

    /** Builds the list once; later additions are refused. */
    fun build(): Any {
        built = true
        return createStateList(entries)
    }
}
