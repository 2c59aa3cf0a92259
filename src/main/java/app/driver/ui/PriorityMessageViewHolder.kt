/*
 * Holds one priority message row, wrapping its image and title views in binders looked up from the
 * row view once at construction.
 */
package app.driver.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import express.libya.driver.R
import holders.BaseViewHolder
import app.wiring.Marker
import app.binders.AddressState
import app.binders.IconBinder

class PriorityMessageViewHolder(view: View) : BaseViewHolder(view), Marker {
    val imageView: IconBinder = IconBinder(view.findViewById<View>(R.id.priority_message_image) as ImageView)
    val titleView: AddressState = AddressState(view.findViewById<View>(R.id.priority_message_title) as TextView)
}
