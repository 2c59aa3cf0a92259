package coroutines

import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking

/** Coroutine helpers: isActive tells whether a scope can still run; runSuspending runs a suspend block to its end. */
object CoroutineBuilders {

    fun isActive(scope: kotlinx.coroutines.CoroutineScope): Boolean = scope.isActive

    /** Runs the block and waits for it, blocking the calling thread. */
    fun <T> runSuspending(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T = runBlocking(block = block)
}
