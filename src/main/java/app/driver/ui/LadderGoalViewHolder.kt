/*
 * Holds the three binders for one ladder goal row (name, value and icon), each found by id inside
 * the inflated row view. LadderGoalsView creates one per row and hands it to the item list to
 * fill.
 */
package app.driver.ui

import android.view.View
import app.binders.AddressState
import app.binders.IconBinder
import express.libya.driver.R
import listitems.ItemViewHolder
import app.pix.view.TextColorStyler

class LadderGoalViewHolder(itemView: View) : ItemViewHolder {

    val name = AddressState(itemView, R.id.driver_ladder_goal_item_name, 0)

    val value = TextColorStyler(itemView, R.id.driver_ladder_goal_item_value, 2)

    val icon = IconBinder(itemView, R.id.driver_ladder_goal_item_icon, 0)
}
