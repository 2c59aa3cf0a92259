package lists

import headers.HeaderList

/** A list with headers: it takes the sections it shows, and rebinds every row when they change. */
interface HeaderListContract {
    fun setHeaderAdapter(listAdapter: HeaderList)
}
