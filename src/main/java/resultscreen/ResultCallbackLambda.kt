/*
 * Adapts a callback to the value type chosen by id: it casts the argument, then either returns
 * Unit or forwards the callback's own result.
 */
package resultscreen

import events.EnumValueEvent

import o2.g_2
import o2.k_2
import o2.m

// id selects the wrapped behaviour; the default branch records the created object's id in a shared set.
class ResultCallbackLambda(
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // A non-enum value throws ClassCastException here. Enum values reach the callback
                // wrapped in an EnumValueEvent.
                val type = value as Enum<*>
                callback.invoke(EnumValueEvent(type))
                return Unit
            }
            1 -> {
                return callback.invoke(value as Long)
            }
            2 -> {
                callback.invoke(value as Boolean)
                return Unit
            }
            else -> {
                val created = callback.invoke(value as k_2) as g_2
                // Reading and replacing m.d happen under one lock on m.c, so two threads cannot
                // both read the same old value.
                synchronized(m.c) {
                    m.d = m.d.g(created.g())
                }
                return created
            }
        }
    }
}
