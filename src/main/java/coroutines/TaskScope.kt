package coroutines

/** A coroutine scope (kotlinx.coroutines), under the name some callers give it. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
