package coroutines

import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A suspended caller waiting for a value (a cancellable continuation), under the name some callers give it. */
typealias ResumableTask = kotlinx.coroutines.CancellableContinuation<Unit>

/** Resumes the caller with the value right here on the dispatcher's thread, without dispatching again. */
@OptIn(ExperimentalCoroutinesApi::class)
fun ResumableTask.resumeOn(dispatcher: TaskDispatcher, value: Unit) {
    with(this) { dispatcher.resumeUndispatched(value) }
}
