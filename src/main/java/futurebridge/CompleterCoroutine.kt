package futurebridge

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that runs [block] in the launched scope and hands its outcome to [completer]:
 * the result, the failure, or a cancellation. [continuation] is the caller's, when it has one.
 */
class CompleterCoroutine(
    @JvmField val block: Any,
    @JvmField val completer: Completer<Any?>,
    @JvmField val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = {
            try {
                @Suppress("UNCHECKED_CAST")
                completer.set((block as suspend CoroutineScope.() -> Any?).invoke(this))
            } catch (e: CancellationException) {
                completer.setCancelled()
                throw e
            } catch (e: Throwable) {
                completer.setException(e)
            }
        }
        return body.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
