package composeinternal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Turns composable content in its compiled form (a function of the composer and the change
 * flags) into composable content, restartable under the given key; tracked tells whether the
 * runtime follows what the content reads.
 */
@Suppress("FunctionName")
fun ComposableLambda(key: Int, tracked: Boolean, block: (Composer, Int) -> Unit): @Composable () -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { lambda.invoke(currentComposer, 0) }
}
