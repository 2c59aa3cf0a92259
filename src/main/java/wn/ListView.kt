package wn

/** A list whose rows can be switched between enabled and disabled; null keeps the current state. */
interface ListView {
    fun setEnabledState(enabled: Boolean?)
}
