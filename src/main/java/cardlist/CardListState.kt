package cardlist

/**
 * A part of a screen that shows state kept elsewhere and reads it again when the screen comes
 * back to the front.
 */
interface CardListState {
    fun refresh()
}
