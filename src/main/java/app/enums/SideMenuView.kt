package app.enums

import androidx.drawerlayout.widget.DrawerLayout
import android.view.View
import app.sidemenu.SideMenu
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import menu.MenuItemStyle
import menu.MenuItemsCollector
import app.money.Pair
import app.order3.SideMenuItem
import app.order3.SideMenuState
import app.sidemenu.SideMenuPresenter
import com.lanviren.taxi.driver.DriverApp
import java.util.LinkedList
import java.util.Optional
import ui.ViewModelSubjects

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
	 * Makes the rows from the menu's state and binds them (MultiDispatcher kind 1) with the icons,
	 * texts and formats of the app's screen dependencies.
	 */
	val rowBuilder: SideMenuPresenter by lazy(LazyThreadSafetyMode.NONE) {
		val dependencies = DriverApp.from(activity).appComponent().appModule.dependencies()
		SideMenuPresenter(dependencies.icons, dependencies.rideState.getBillingInfo(), dependencies.rideState)
	}

	/**
	 * The rows of the top and bottom lists, which the lists' adapters read; a tapped row goes out on
	 * its list's selectedGroup.
	 */
	val rowsHost = object : j3.ScreenHost(2, false) {}
	val topItems = ViewModelSubjects(rowsHost) { topItemsAdapter }
	val bottomItems = ViewModelSubjects(rowsHost) { bottomItemsAdapter }

	/**
	 * Draws the view model's state: each item with its value becomes a row (MenuItemsCollector kind
	 * 0), UPDATE_AVAILABLE in the bottom list, the others in the top one.
	 */
	fun render(state: SideMenuState) {
		if (rowsHost.view == null) {
			topItems.setBinder(app.dispatch6.MultiDispatcher(rowBuilder, 1))
			bottomItems.setBinder(app.dispatch6.MultiDispatcher(rowBuilder, 1))
			rowsHost.onBind(this)
		}
		val entries = LinkedList<Pair>()
		entries.add(Pair(SideMenuItem.PROFILE, null))
		entries.add(Pair(SideMenuItem.NOTIFICATIONS, state.notifications == true))
		// guess: the level row shows while the ladder is on, with the ladder's (level, badge) pair (the shape the
		// first commit's menu entries give LADDER: TaggedWrapper.kt:718, (position, flag)).
		if (state.ladderEnabled == true) {
			entries.add(Pair(SideMenuItem.LADDER, (state.ladderInfo as Optional<*>).orElse(null) as? Pair ?: Pair(null, false)))
		}
		entries.add(Pair(SideMenuItem.CREDIT, null))
		entries.add(Pair(SideMenuItem.RECENT_JOBS, null))
		entries.add(Pair(SideMenuItem.SETTINGS, null))
		entries.add(Pair(SideMenuItem.FEEDBACK, null))
		val mainItems = LinkedList<Any>()
		val footerItems = LinkedList<Any>()
		entries.forEach(MenuItemsCollector(rowBuilder, mainItems, footerItems, 0))
		topItems.setItems(mainItems)
		bottomItems.setItems(footerItems)
	}

	/**
	 * Looked up at construction, so the activity's content view must already be set.
	 */
	val drawerLayout: DrawerLayout = (activity.findViewById(R.id.side_menu_drawer_layout))
	val drawer: View = (activity.findViewById(R.id.side_menu_drawer))
}
