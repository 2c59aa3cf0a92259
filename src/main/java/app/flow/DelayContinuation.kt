/*
 * Continuation for TaskRunner.delay: on resume it stores the result, sets the sign bit of flags
 * and calls delay again with zero and itself.
 */
package app.flow

import continuation.SuspendContinuationBase
import coroutine.Continuation

class DelayContinuation(
    @JvmField val owner: TaskRunner,
    completion: Continuation?
) : SuspendContinuationBase(completion) {
    @JvmField var state: kotlin.jvm.internal.g0_2? = null
    @JvmField var value: Any? = null
    @JvmField var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.value = result
        flags = flags or Int.MIN_VALUE
        return owner.delay(0L, this)
    }
}
