package lists

import items.ItemList

/** A view that shows an ItemList: it takes the list, and redraws its rows when told to. */
interface ListAdapterView {
    fun setListAdapter(adapter: ItemList)

    fun refresh()
}
