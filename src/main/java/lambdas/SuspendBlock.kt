package lambdas

import kotlin.coroutines.Continuation

/**
 * A suspending block started in a coroutine: it gets the coroutine's scope and its continuation.
 */
interface SuspendBlock : Function2<Any?, Continuation<Any?>, Any?>
