package contract

/**
 * A part of a screen that shows a value the presenter sets.
 */
interface ValueView<T> {
    fun setValue(value: T)
}
