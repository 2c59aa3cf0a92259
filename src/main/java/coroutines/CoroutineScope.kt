package coroutines

/** A coroutine scope (kotlinx.coroutines), under the name some callers give it. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
