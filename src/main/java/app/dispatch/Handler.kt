package app.dispatch

/**
 * Receives one value passed on by an action consumer.
 */
fun interface Handler {
    operator fun invoke(value: Any?)
}
