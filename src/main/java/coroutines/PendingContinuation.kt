package coroutines

/** A suspended caller waiting to be resumed (a cancellable continuation), under the name some callers give it. */
typealias PendingContinuation = kotlinx.coroutines.CancellableContinuation<Unit>
