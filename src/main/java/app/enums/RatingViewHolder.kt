/*
 * Row holder for profile items. It adds the rating container, which is null when the layout has
 * none, and a WaypointTimePresenter built on the row and this holder.
 */
package app.enums

import android.view.View
import android.view.ViewGroup
import app.driver.ui.WaypointTimePresenter
import express.libya.driver.R
import menu.MenuItemSpec

class RatingViewHolder(itemView: View) : SideMenuItemViewHolder(itemView), MenuItemSpec {
	val ratingContainer: ViewGroup? = itemView.findViewById(R.id.side_menu_item_rating_container)
	val ratingBinding: WaypointTimePresenter = WaypointTimePresenter(itemView, this)
}
