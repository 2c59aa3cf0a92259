package app.events

import java.util.Optional

/**
 * Filter and mapper of the session's driver events, which come as Optionals: kind 4 keeps the
 * present ones, kind 5 unwraps them.
 */
class EventMapper(@JvmField val kind: Int) : p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun test(value: Any?): Boolean =
        if (value is Optional<*>) value.isPresent else value != null

    override fun apply(value: Any?): Any? =
        if (value is Optional<*>) value.get() else value
}
