/*
 * Holds one restriction row, wrapping its name TextView in an AddressState found once at
 * construction.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView
import express.libya.driver.R
import driver.KeyedMarker
import holders.BaseViewHolder
import app.binders.AddressState

class RestrictionViewHolder(view: View) : BaseViewHolder(view), KeyedMarker {
    val nameView: AddressState = AddressState(view.findViewById<View>(R.id.restriction_name) as TextView)
}
