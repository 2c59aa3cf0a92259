/*
 * Grouped list built on BaseListView with a GroupedAdapter, which can optionally draw section
 * headers through HeaderDecoration. setHeaderAdapter gives the adapter its HeaderList and rebinds
 * when one is given.
 */
package app.ui.recycler

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.grouped.ExpandableAdapterBase
import app.adapter.grouped.GroupedAdapter
import app.adapter.grouped.HeaderDecoration
import app.adapter2.ViewHolderFactory
import decoration.ItemDivider
import headers.HeaderList
import lists.HeaderListContract

class HeaderListView(
    activity: Activity,
    viewId: Int,
    androidListHelper: ViewHolderFactory,
    manager: LinearLayoutManager? = null,
    itemDivider: ItemDivider? = null,
    withHeaderDecoration: Boolean = false
) : BaseListView(
    activity,
    viewId,
    androidListHelper,
    manager,
    false,
    itemDivider
), HeaderListContract {

    /**
     * This runs after BaseListView's constructor, so adapter already exists. The cast holds
     * because createAdapter below always returns a GroupedAdapter.
     */
    init {
        if (withHeaderDecoration) {
            val decor = HeaderDecoration(this.adapter as GroupedAdapter)
            (this.view as RecyclerView).addItemDecoration(decor)
        }
    }

    /**
     * Uses only its parameter, because it runs before this class's own initializers.
     */
    override fun createAdapter(androidListHelper: ViewHolderFactory): ExpandableAdapterBase {
        val adapterBase = GroupedAdapter()
        adapterBase.dataHost = androidListHelper
        return adapterBase
    }

    override fun setHeaderAdapter(listAdapter: HeaderList?) {
        val base = this.adapter as GroupedAdapter
        base.clickListener = listAdapter
        // Without sections there is nothing to rebind.
        if (listAdapter != null) {
            base.notifyDataSetChanged()
        }
    }
}
