package app.drivers

import java.util.Optional

/**
 * Filter and mapper for driver status streams, which carry Optional values. Kinds 14 and 17 keep
 * present values; kinds 16 and 18 unwrap them. Kind 19 maps each value to a completed
 * Completable, so only the end of the stream counts (the status tracker's screen events).
 */
class DriverStatusMapper(@JvmField val kind: Int) : p60.i_2<Any?>, p60.h_2<Any?, Any?> {

    override fun test(value: Any?): Boolean =
        if (value is Optional<*>) value.isPresent else value != null

    override fun apply(value: Any?): Any? =
        // guess: kind 19 ignores the event itself.
        if (kind == 19) io.reactivex.rxjava3.core.Completable.complete()
        else if (value is Optional<*>) value.get() else value
}
