package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/** Starts coroutines: launch runs the block in the scope, in the given context, and returns its job. */
object CoroutineLauncher {

    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        defaults: Int,
    ): kotlinx.coroutines.Job = Coroutines.launchJob(scope, context, start, block, defaults)
}
