package app.views

import app.ui.events.DriverHomeEvent
import java.util.function.BiFunction

/**
 * Makes the event a screen's presenter sends its view from an event type and its payload; kind
 * 23 makes the main screen's DriverHomeEvent.
 */
class ViewFactory(@JvmField val kind: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(type: Any?, payload: Any?): Any? = when (kind) {
        23 -> DriverHomeEvent(type as Enum<*>, payload)
        else -> throw IllegalStateException("Unknown view factory kind $kind")
    }
}
