package completion

import disposables.DisposableHandle

/**
 * Observes a single-value source on behalf of a completion: a value counts as completion, an
 * error is passed on.
 */
interface CompletionBridge {
    fun onSubscribe(disposable: DisposableHandle)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable)
}
