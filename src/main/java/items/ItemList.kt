package items

import listitems.ItemKey

/**
 * The rows of a list as a list view shows them: how many there are, and how one row is shown in
 * the view holder made for it.
 */
interface ItemList {
    fun size(): Int

    fun bind(key: ItemKey, holder: Any)
}
