/*
 * Row holder for one region entry. It binds the flag image, the country name and the code views,
 * which are found by id inside the item view once per holder.
 */
package app.presentation.view

import android.view.View
import app.widget.ImageBinder
import app.binders.TextViewBinder
import express.libya.driver.R
import regionpicker.RegionPickerItemView
import y6.v0_2 as BaseViewHolder

class RegionPickerItemHolder(
    itemView: View
) : BaseViewHolder(itemView),
    RegionPickerItemView {
    val flagView = ImageBinder(itemView, R.id.region_picker_list_item_flag, 0)
    val countryNameView = TextViewBinder(
        itemView,
        R.id.region_picker_list_item_country_name,
        1
    )
    val codeView = TextViewBinder(
        itemView,
        R.id.region_picker_list_item_code,
        0
    )
}
