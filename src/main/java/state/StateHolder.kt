package state

import auth.AuthCallback

/**
 * Holds the callbacks still waiting for the auth token. When the wait runs out, each of them gets
 * TOKEN_TIMEOUT (DispatchRunnable kind 12).
 *
 * The side menu keeps its items' changing states in one too: [items], the host's latest state
 * ([hostState]), and [onChange], told after each change.
 */
class StateHolder() {
    val pendingCallbacks: ArrayList<AuthCallback> = ArrayList()

    @JvmField val items: MutableList<Any?> = ArrayList()
    @JvmField var hostState: Any? = null
    private var onChange: p60.f_2<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    constructor(items: Collection<*>, onChange: p60.f_2<*>) : this() {
        this.items.addAll(items)
        this.onChange = onChange as p60.f_2<Any?>
    }

    /** Puts the changed item in place of the equal one it had (or adds it), then tells onChange. */
    fun update(item: Any?) {
        val index = items.indexOf(item)
        if (index >= 0) items[index] = item else items.add(item)
        onChange?.accept(this)
    }

    /** Keeps the host's new state, then tells onChange. */
    fun changeHostState(state: Any?) {
        hostState = state
        onChange?.accept(this)
    }
}
