package coroutines

/** A continuation to resume with a result (resumeWith), under the name some callers give it. */
typealias PendingContinuationImpl<T> = kotlin.coroutines.Continuation<T>
