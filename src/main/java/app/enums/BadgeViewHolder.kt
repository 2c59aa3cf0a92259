/*
 * Row holder for badge-style side-menu items. On top of the base holder's views, it wraps the
 * secondary text view and backs it with a rounded rectangle in the theme's accentPositive colour.
 */
package app.enums

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.theme.ThemeColors
import app.binders.AddressState
import express.libya.driver.R
import menu.MenuItemBadge

class BadgeViewHolder(itemView: View) : SideMenuItemViewHolder(itemView), MenuItemBadge {
	val secondaryText: AddressState

	init {
		val secondaryTextView: TextView = itemView.findViewById(R.id.side_menu_item_secondary_text)
		secondaryText = AddressState(secondaryTextView)
		// Rounded label background in the theme's accent colour
		secondaryTextView.background = with(itemView.context) {
			GradientDrawable().also { backgroundDrawable ->
				backgroundDrawable.shape = GradientDrawable.RECTANGLE
				backgroundDrawable.setColor(ThemeColors.defaultFactory.getColors(this).accentPositive.maxBytes)
				val radius = resources.getDimension(R.dimen.side_menu_new_label_corner_radius)
				// cornerRadii takes eight values, an x and a y radius for each corner, so giving
				// all eight the same value rounds every corner alike.
				backgroundDrawable.cornerRadii = FloatArray(8) { radius }
			}
		}
	}
}
