/*
 * Index 0 yields the search box binder. Every other index builds a list that supports headers, and
 * the activity creates the holder for each RegionPickerItemType.
 */
package app.presentation.view

import app.adapter.TypedViewHolderFactory
import app.ui.recycler.HeaderListView
import binding.EditTextBinder
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity
import express.libya.driver.R
import regionpicker.RegionPickerItemType

class RegionPickerViewFactory(
    val activity: RegionPickerActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (index) {
            0 -> EditTextBinder(
                activity,
                R.id.region_picker_search_box
            )
            else -> {
                // A new adapter and list object are built on each call, so invoking this twice
                // gives two separate list views over the same RecyclerView id.
                val adapter = TypedViewHolderFactory(
                    RegionPickerItemType.entries.toTypedArray(),
                    activity::createViewHolder
                )
                HeaderListView(activity, R.id.region_picker_list, adapter)
            }
        }
}
