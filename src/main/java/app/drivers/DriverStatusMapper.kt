package app.drivers

import java.util.Optional

/**
 * Filter and mapper for driver status streams, which carry Optional values. Kinds 14 and 17 keep
 * present values; kinds 16 and 18 unwrap them.
 */
class DriverStatusMapper(@JvmField val kind: Int) : p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun test(value: Any?): Boolean =
        if (value is Optional<*>) value.isPresent else value != null

    override fun apply(value: Any?): Any? =
        if (value is Optional<*>) value.get() else value
}
