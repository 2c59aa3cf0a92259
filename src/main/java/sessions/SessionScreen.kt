package sessions

/**
 * A session screen: a form that can be shown or hidden and the input field on it.
 */
interface SessionScreen {
    val form: Form
    val input: Input

    interface Form {
        val visibility: Emitter
    }

    fun interface Emitter {
        fun emit(visible: Boolean)
    }

    interface Input {
        fun setActive(active: Boolean)
        fun setValue(value: Any?)
    }
}
