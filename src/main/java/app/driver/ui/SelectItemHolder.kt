/*
 * Holder for a selectable row with a name text and a trailing icon that replaces the row
 * background at construction with a drawable built from its context.
 */
package app.driver.ui

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face_bundled.nf_2
import express.libya.driver.R
import holders.BaseViewHolder
import selection.SelectItemView
import app.binders.IconBinder
import app.binders.TextBinder

class SelectItemHolder(itemView: View) : BaseViewHolder(itemView), SelectItemView {

    init {
        val context = itemView.context
        // Kotlin runs init blocks and property initialisers in source order, so the background is
        // set before the binders below are created.
        itemView.background = nf_2.b(context)
    }


    val name = TextBinder(itemView, R.id.select_item_name)
    val iconEnd = IconBinder(itemView, R.id.select_item_icon_end)

}
