/*
 * Builds, on each call, the binder for the address screen that kind selects. Kinds 0 to 3 each
 * bind one view by id, and any other kind builds the hint list.
 */
package app.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.LayoutViewHolderFactory
import app.ui.creditcards.TextFieldBinder
import app.ui.recycler.SimpleListView as RecyclerListView
import app.binders.AddressState
import app.binding.CardListState
import app.widget.ImageBinder
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity
import express.libya.driver.R

class SelectAddressFactory(val activity: SelectAddressActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.favourite_places_title)
        1 -> CardListState(activity, R.id.select_address_edit)
        2 -> TextFieldBinder(activity)
        3 -> ImageBinder(activity, R.id.map_cell_item_image)
        else -> {
            // The !! throws at once if the screen has no hints list.
            val view = activity.findViewById<RecyclerView>(R.id.select_address_hints_list)!!
            // Each hint row is inflated from select_address_hint_item and turned into an
            // AddressViewHolder by AddressViewHolderCreator.
            val viewListAdapter = LayoutViewHolderFactory(R.layout.select_address_hint_item, 0, AddressViewHolderCreator)
            // Vertical and not reversed, so the first hint sits at the top.
            val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            RecyclerListView(view, viewListAdapter, manager, true)
        }
    }
}
