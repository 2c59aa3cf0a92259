/*
 * Base holder shared by every side-menu row type. It looks up the icon and main text views that
 * each row layout must contain, binds them, and attaches a badge indicator built on this holder.
 */
package app.enums

import android.view.View
import holders.BaseViewHolder
import app.indicator.BadgeIndicatorViewImpl
import app.binders.AddressState
import app.binders.IconBinder
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import express.libya.driver.R
import menu.MenuItemKind

abstract class SideMenuItemViewHolder(itemView: View) : BaseViewHolder(itemView), MenuItemKind {
	val icon: ImageViewWithIndicator = itemView.findViewById(R.id.side_menu_item_icon)
	val iconBinding: IconBinder = IconBinder(icon)
	val badgeIndicator: BadgeIndicatorViewImpl = (BadgeIndicatorViewImpl(this, 1))
	val mainText: AddressState = AddressState(itemView, R.id.side_menu_item_main_text)
}
