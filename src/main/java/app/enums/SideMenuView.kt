package app.enums

import androidx.drawerlayout.widget.DrawerLayout
import android.view.View
import app.sidemenu.SideMenu
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import menu.MenuItemStyle

class SideMenuView(val activity: DriverMainActivity) : SideMenu {
	/**
	 * Built on first access, after drawerLayout is set; NONE means access must stay on one thread.
	 */
	val topItemsAdapter: Any by lazy(LazyThreadSafetyMode.NONE, SideMenuFactory(this, 0))
	val bottomItemsAdapter: Any by lazy(LazyThreadSafetyMode.NONE, SideMenuFactory(this, 1))
	val drawerListenerHolder: Any by lazy(LazyThreadSafetyMode.NONE, SideMenuFactory(this, 2))

	/**
	 * The when is exhaustive, so a new MenuItemStyle entry needs a branch here.
	 */
	fun createSideMenuViewHolder(item: MenuItemStyle, parent: (Int) -> View) : SideMenuItemViewHolder {
		return when (item) {
			MenuItemStyle.STYLED -> StyledItemViewHolder(parent(R.layout.side_menu_styled_item))
			MenuItemStyle.PROFILE -> RatingViewHolder(parent(R.layout.side_menu_profile_item))
			MenuItemStyle.BADGE -> BadgeViewHolder(parent(R.layout.side_menu_badge_item))
		}
	}

	/**
	 * Looked up at construction, so the activity's content view must already be set.
	 */
	val drawerLayout: DrawerLayout = (activity.findViewById(R.id.side_menu_drawer_layout))
	val drawer: View = (activity.findViewById(R.id.side_menu_drawer))
}
