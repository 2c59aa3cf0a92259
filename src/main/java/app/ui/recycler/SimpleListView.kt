package app.ui.recycler

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.grouped.ExpandableAdapterBase
import app.adapter.grouped.ItemListAdapter
import app.adapter2.ViewHolderFactory
import lists.ListView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * Flat list over ItemListAdapter. Every constructor forwards to BaseListView; the activity one
 * can also turn off the swipe-to-remove and nested scrolling.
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
        androidListHelper: ViewHolderFactory
    ) : super(
        parent,
        viewId,
        androidListHelper
    )


    constructor(
        activity: Activity,
        viewId: Int,
        androidListHelper: ViewHolderFactory,
        manager: LinearLayoutManager? = null, hasFixedSize: Boolean = false,
        itemDivider: ItemDecoration? = null,
        swipeToRemove: Boolean = false,
        nestedScrollingEnabled: Boolean = true
    ) : super(activity, viewId, androidListHelper, manager, hasFixedSize, itemDivider) {
        // Rows are swiped away only when asked for (and the helper gives a background for it).
        if (!swipeToRemove) decoration = null
        (view as RecyclerView).isNestedScrollingEnabled = nestedScrollingEnabled
    }

    constructor(
        view: RecyclerView,
        androidListHelper: ViewHolderFactory,
        manager: LinearLayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration? = null
    ) : super(view, androidListHelper, manager, hasFixedSize, itemDecoration)


    /**
     * Called from the base constructor, before this class's own initializers. It must not depend
     * on fields of this class.
     */
    override fun createAdapter(androidListHelper: ViewHolderFactory): ExpandableAdapterBase {
        val adapterBase = ItemListAdapter()
        adapterBase.dataHost = androidListHelper
        return adapterBase
    }

}
