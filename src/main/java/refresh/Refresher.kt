package refresh

/**
 * Something that can read its data again on request.
 */
fun interface Refresher {
    fun refresh()
}
