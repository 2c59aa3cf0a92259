/*
 * Lazy initializer that SideMenuView passes to three of its lazy properties, with kind choosing
 * what invoke builds and returns.
 */
package app.enums

import app.adapter.TypedViewHolderFactory
import app.ui.activity.DrawerState
import app.ui.activity.DrawerStateListener
import app.ui.recycler.SimpleListView
import express.libya.driver.R
import menu.MenuItemStyle

class SideMenuFactory(val owner: SideMenuView, val kind: Int) : () -> Any {
	override fun invoke(): Any {
		return when (kind) {
			// Kinds 0 and 1 build the top and bottom lists inside the drawer layout, and both
			// create rows for each MenuItemStyle through owner.createSideMenuViewHolder.
			0 -> SimpleListView(owner.drawerLayout, R.id.side_menu_top_items, TypedViewHolderFactory(MenuItemStyle.entries.toTypedArray(), owner::createSideMenuViewHolder))
			1 -> SimpleListView(owner.drawerLayout, R.id.side_menu_bottom_items, TypedViewHolderFactory(MenuItemStyle.entries.toTypedArray(), owner::createSideMenuViewHolder))
			else -> {
				// Any other kind returns a fresh DrawerState that is already registered on the
				// drawer layout through a DrawerStateListener.
				val drawerState = DrawerState()
				owner.drawerLayout.addDrawerListener(DrawerStateListener(drawerState))
				drawerState
			}
		}
	}
}
