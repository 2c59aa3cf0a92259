package app.callbacks

import app.activity.UpdateController
import app.activity.UpdateErrors
import java.util.Optional

/**
 * The error step of the in-app update flow that [controller] runs for [action]. Kind 20: the two
 * errors the flow ends with on purpose (UpdateErrors) end it quietly with no update found; any
 * other error goes on as it is.
 */
class ControllerStep(
    @JvmField val kind: Int,
    @JvmField val controller: UpdateController,
    @JvmField val action: String,
) : p60.h_2<Any?, Any?> {

    override fun apply(value: Any?): Any? = when (kind) {
        20 -> {
            val error = value as Throwable
            if (error === UpdateErrors.IGNORED || error === UpdateErrors.HANDLED) {
                m60.t_2.f(Optional.empty<Any>())
            } else {
                m60.t_2.d(error)
            }
        }
        else -> throw IllegalStateException("Unknown controller step kind $kind")
    }
}
