package coroutines

/** A coroutine dispatcher (kotlinx.coroutines), under the name some callers give it. */
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
