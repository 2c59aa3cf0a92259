package app.views

import android.view.View
import app.binders.TextViewBinder
import app.binding.BoundView
import holders.BaseViewHolder

/**
 * A list row of two lines (a standard two-line item, android.R.id.text1 and text2): the main text
 * and the text under it.
 */
class LabelRowHolder(itemView: View) : BaseViewHolder(itemView), BoundView {
    @JvmField
    val primaryView = TextViewBinder(itemView, android.R.id.text1)

    @JvmField
    val secondaryView = TextViewBinder(itemView, android.R.id.text2)
}
