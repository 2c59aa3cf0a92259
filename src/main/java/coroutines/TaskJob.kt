package coroutines

/** A coroutine job (kotlinx.coroutines), under the name some callers give it. */
typealias TaskJob = kotlinx.coroutines.Job
