/*
 * Row holder for styled items, adding a TextColorStyler over the secondary text view to the base
 * holder's views.
 */
package app.enums

import android.view.View
import app.pix.view.TextColorStyler
import express.libya.driver.R
import menu.MenuItemTag

class StyledItemViewHolder(itemView: View) : SideMenuItemViewHolder(itemView), MenuItemTag {
	val secondaryTextBinding: TextColorStyler = TextColorStyler(itemView, R.id.side_menu_item_secondary_text)
}
