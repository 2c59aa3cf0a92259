package app.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.HeaderHolderFactory
import listitems.ItemKey
import items.ItemList

/**
 * Recycler adapter over an [ItemList]: one row per item, each built by the holder factory and
 * bound by the item list.
 */
class ListRecyclerAdapter(private val holderFactory: HeaderHolderFactory) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: ItemList? = null

    override fun getItemCount(): Int = itemList?.size() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactory.createHeaderHolder(parent) as RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemList?.bind(ItemKey(0, position), holder)
    }
}
