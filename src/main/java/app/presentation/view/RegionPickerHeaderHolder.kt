package app.presentation.view

import android.widget.TextView
import app.binders.TextViewBinder
import transactions.HeaderItemView
import viewholder.BaseViewHolder

/**
 * Header row whose whole item view is the TextView, so it binds without an id lookup.
 */
class RegionPickerHeaderHolder(
    itemView: TextView
) : BaseViewHolder(itemView),
    HeaderItemView {
    val headerText = TextViewBinder(itemView)
}
