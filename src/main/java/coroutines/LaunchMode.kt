package coroutines

/** How a launched coroutine starts (kotlinx.coroutines.CoroutineStart), under the name some callers give it. */
typealias LaunchMode = kotlinx.coroutines.CoroutineStart
