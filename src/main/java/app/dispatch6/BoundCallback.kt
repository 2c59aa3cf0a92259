package app.dispatch6

import app.activity.ForegroundActivityFlow
import app.activity.UpdateType

/**
 * Steps of the in-app update flow bound to one value. Kind 14 pairs the found update with the
 * bound update type; kind 15 logs what the flow found.
 */
class BoundCallback(@JvmField val bound: Any?, @JvmField val kind: Int) :
    p60.h_2<Any?, Any?>, p60.f_2<Any?> {

    override fun apply(value: Any?): Any? = Pair(bound as UpdateType, value)

    override fun accept(value: Any?) {
        (bound as ForegroundActivityFlow).logger.info("In-app update check: $value")
    }
}
