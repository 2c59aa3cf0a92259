/*
 * Sets the window state's enabled flag, then runs its listener if set.
 */
package compose

class FlagUpdateAction(
    val target: WindowState,
    val enabled: Boolean
) : Function0<Unit> {

    override fun invoke() {
        target.enabled = enabled

        (target.onEnabledChanged as Function0<*>?)?.invoke()
    }
}
