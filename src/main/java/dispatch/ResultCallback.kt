package dispatch

/**
 * Told how a future ended: with its value, or with the error it failed with.
 */
interface ResultCallback {
    fun onSuccess(value: Any?)

    fun onFailure(error: Throwable)
}
