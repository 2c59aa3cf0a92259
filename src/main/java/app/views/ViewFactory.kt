package app.views

import app.mainactions.MainScreenAction
import java.util.function.BiFunction

/**
 * Makes the action a screen's view sends its presenter from an action type and its payload; kind
 * 23 makes the main screen's MainScreenAction.
 */
class ViewFactory(@JvmField val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(type: Any?, payload: Any?): Any? = when (kind) {
        23 -> MainScreenAction(type as Enum<*>, payload)
        else -> throw IllegalStateException("Unknown view factory kind $kind")
    }
}
