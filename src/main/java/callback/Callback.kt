package callback

/** Gets a value when something it waits for happens. */
fun interface Callback {
    operator fun invoke(value: Any?)
}
