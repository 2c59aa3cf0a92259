package lists

/** Gives the items of a list; index names the current entry, or is null for the whole list. */
interface ItemProvider {
    fun items(index: Int?): List<*>
}
