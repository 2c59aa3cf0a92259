package app.maplayers

/**
 * The traffic layer of the main screen's map: whether it is on ([state]) and the view it is
 * drawn for while one is attached.
 */
open class TrafficController {

    class State {
        @JvmField
        var enabled = false

        /** The latest traffic data, or null before the first. */
        @JvmField
        var traffic: Any? = null
    }

    @JvmField
    val state = State()

    /** The attached view, or null while none is. */
    @JvmField
    var view: Any? = null

    open fun attach(view: Any?) {
        this.view = view
    }

    open fun setEnabled(enabled: Boolean) {
        state.enabled = enabled
    }
}
