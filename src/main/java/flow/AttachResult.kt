package flow

import io.reactivex.rxjava3.functions.Function

/**
 * Attaches a loaded result to the end of the work that checked it. Kind 0 gives the result once
 * the check has passed, whatever value the check gave.
 */
class AttachResult(@JvmField val result: Any, @JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(checked: Any): Any = when (kind) {
        0 -> result
        else -> throw IllegalStateException("No attach of kind $kind")
    }
}
