package callbacks

/** Work left to do later, run with [invoke]. */
fun interface PendingCallback {
    operator fun invoke()
}
