/*
 * Holds the views of one address row: an image and two text lines, each found by id in the row
 * view and wrapped in its binder once, when the holder is built.
 */
package app.presentation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import holders.BaseViewHolder
import app.presentation.binding.Renderable
import app.binders.AddressState
import app.widget.ImageBinder
import express.libya.driver.R

class AddressViewHolder(itemView: View) : BaseViewHolder(itemView), Renderable {

    val imageBinder = ImageBinder(itemView.findViewById<ImageView>(R.id.address_cell_image))
    val firstLineBinder = AddressState(itemView.findViewById<TextView>(R.id.address_cell_first_address_line))
    val secondLineBinder =
        AddressState(itemView.findViewById<TextView>(R.id.address_cell_second_address_line))

}
