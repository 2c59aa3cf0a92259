package app.ui.recycler

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.grouped.ExpandableAdapterBase
import app.adapter.grouped.ItemListAdapter
import app.dispatch11.ComponentHolder
import app.adapter2.LayoutViewHolderFactory
import listhelper.AndroidListHelper
import lists.ListView
import recycler.ItemDecoration

/**
 * Flat list over ItemListAdapter. Every constructor forwards straight to BaseListView.
 */
class SimpleListView :
    BaseListView, ListView {
    /**
     * No layout manager or decoration is passed, so the vertical LinearLayoutManager default
     * applies, with hasFixedSize false.
     */
    constructor(
        parent: View,
        viewId: Int,
        androidListHelper: AndroidListHelper
    ) : super(
        parent,
        viewId,
        androidListHelper
    )


    constructor(
        activity: Activity,
        viewId: Int,
        androidListHelper: ComponentHolder,
        manager: LinearLayoutManager? = null, hasFixedSize: Boolean = false,
        itemDecoration: ItemDecoration? = null
    ) : super(activity, viewId, androidListHelper, manager, hasFixedSize, itemDecoration)

    constructor(
        view: RecyclerView,
        androidListHelper: LayoutViewHolderFactory,
        manager: LinearLayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration? = null
    ) : super(view, androidListHelper, manager, hasFixedSize, itemDecoration)


    /**
     * Called from the base constructor, before this class's own initializers. It must not depend
     * on fields of this class.
     */
    override fun createAdapter(androidListHelper: ComponentHolder): ExpandableAdapterBase {
        val adapterBase = ItemListAdapter()
        adapterBase.clickListener = androidListHelper
        return adapterBase
    }

}
