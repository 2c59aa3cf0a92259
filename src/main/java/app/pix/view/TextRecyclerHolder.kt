/*
 * Holds one TextView row of a RecyclerView. It wraps the text in an AddressState binder and keeps
 * a reference to the owning list. The background and the hint text colour are set once, at
 * construction, so rebinding a row does not restyle it.
 */
package app.pix.view

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.mlkit_vision_face_bundled.of_2

import y6.v0_2 as BaseViewHolder

import app.theme.DefaultCallbackHolder
import app.ui.taxi.ComparableItem

import app.binders.AddressState

class TextRecyclerHolder(
    itemView: TextView,
    val recyclerView : RecyclerView
) : BaseViewHolder(itemView),
    ComparableItem {
    val textBinder = AddressState(itemView)



    init {
        itemView.background = of_2.a(itemView.context)
        val colors = DefaultCallbackHolder.defaultCallback
        val context = itemView.context
        itemView.setTextColor(colors.getHintColors(context))

    }
}
