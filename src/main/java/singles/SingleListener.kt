package singles

import disposables.DisposableHandle

/**
 * Receives the outcome of a single-value source: onSubscribe once with its handle, then either
 * onSuccess with the value or onError.
 */
interface SingleListener {
    fun onSubscribe(disposable: DisposableHandle)
    fun onSuccess(value: Any?)
    fun onError(e: Throwable)
}
