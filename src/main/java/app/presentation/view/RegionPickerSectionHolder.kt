/*
 * Section header holder that binds one header TextView, found by id inside the item view when the
 * holder is created.
 */
package app.presentation.view

import android.view.View
import app.binders.TextViewBinder
import express.libya.driver.R
import regionpicker.RegionPickerSectionView
import y6.v0_2 as BaseViewHolder

class RegionPickerSectionHolder(
    itemView: View
) : BaseViewHolder(itemView),
    RegionPickerSectionView {
    val headerText =
        TextViewBinder(itemView, R.id.region_picker_list_item_header, 0)
}
