/*
 * Shows a RecyclerView as a ListAdapterView backed by a ListRecyclerAdapter. The activity
 * constructor sets up the layout manager, decoration, fixed-size flag and adapter. The parent-view
 * constructor leaves all of that to the caller. setListAdapter swaps the ItemList the adapter
 * reads and rebinds every row, and refresh only rebinds.
 */
package app.ui.recycler

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.HeaderHolderFactory
import app.dialog.ListRecyclerAdapter
import items.ItemList
import lists.ListAdapterView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.binders.PriceState

class AndroidListView : PriceState, ListAdapterView {
    /**
     * The parent-view constructor never sets this. It must be assigned, directly or through
     * adapter, before setListAdapter or refresh run, or reading it throws.
     */
    lateinit var recyclerViewAdapter: ListRecyclerAdapter

    /** The adapter the rows come from; a holder that sets up the list itself hands it in here. */
    var adapter: ListRecyclerAdapter
        get() = recyclerViewAdapter
        set(value) {
            recyclerViewAdapter = value
        }

    /**
     * Orientation 1 is RecyclerView.VERTICAL and the layout is not reversed. The decoration is
     * added only when one is passed.
     */
    constructor(
        activity: Activity,
        binderResId: Int,
        listHelper: HeaderHolderFactory,
        hasFixedSize: Boolean = false,
        decoration: ItemDecoration? = null
    ) : super(activity, binderResId) {
        (view as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                (view as RecyclerView).getContext(),
                1,
                false
            )
        )
        if (decoration != null) {
            (view as RecyclerView).addItemDecoration(decoration)
        }
        (view as RecyclerView).setHasFixedSize(hasFixedSize)
        recyclerViewAdapter = ListRecyclerAdapter(listHelper)
        (view as RecyclerView).setAdapter(recyclerViewAdapter)
    }

    constructor(parent: View?, binderResId: Int) : super(
        parent,
        binderResId
    )


    /**
     * No finer change is known here, so the whole data set is reported as changed.
     */
    override fun setListAdapter(adapter: ItemList) {
        recyclerViewAdapter.itemList = adapter
        recyclerViewAdapter.notifyDataSetChanged()
    }

    override fun refresh() {
        recyclerViewAdapter.notifyDataSetChanged()
    }

}
