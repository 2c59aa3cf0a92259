package lists

import headers.HeaderList

/** A list with headers: it takes the sections it shows, and rebinds every row when they change. */
interface HeaderListContract {
    /** Null unhooks the list from its sections when its screen lets go of it. */
    fun setHeaderAdapter(listAdapter: HeaderList?)
}
