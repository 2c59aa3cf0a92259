/*
 * Header row holder whose whole item view is a TextView, which is wrapped directly in a
 * TextViewBinder.
 */
package app.presentation.view

import android.widget.TextView
import app.binders.TextViewBinder
import lists.HeaderViewHolder
import holders.BaseViewHolder

class RegionPickerHeaderHolder(
    itemView: TextView
) : BaseViewHolder(itemView),
    HeaderViewHolder {
    val headerText = TextViewBinder(itemView)
}
