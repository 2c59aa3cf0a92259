package app.consumers

/**
 * A screen that owns callbacks; events takes the signals they send it.
 */
interface OwnerScreen {
    val events: Events

    /** Takes one signal; null when the signal carries no value. */
    interface Events {
        fun emit(event: Any?)
    }
}
