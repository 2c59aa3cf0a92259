/*
 * Draws the goal list by hand rather than through a recycler. Each refresh clears the container,
 * then for each item inflates a row, sets its divider, lets the item list bind it through a fresh
 * LadderGoalViewHolder and appends it. Setting a new item list refreshes at once.
 */
package app.driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binders.PriceState
import express.libya.driver.R
import items.ItemList
import listitems.ItemKey
import lists.ListAdapterView

class LadderGoalsView(view: View) : PriceState(view), ListAdapterView {

    private lateinit var listAdapter: ItemList

    /**
     * refresh reads listAdapter, so calling it before this setter throws the lateinit access
     * exception.
     */
    override fun setListAdapter(listAdapter: ItemList) {

        this.listAdapter = listAdapter
        refresh()
    }

    override fun refresh() {

        // The base view is cast to ViewGroup, so it must be a container. Clearing it first keeps
        // repeated refreshes from stacking rows; with zero items it simply stays empty.
        val viewGroup = view as ViewGroup
        viewGroup.removeAllViews()

        val inflater = LayoutInflater.from(viewGroup.context)

        val itemsCount = listAdapter.size()
        for (index in 0 until itemsCount) {

            val layout = inflater.inflate(R.layout.driver_ladder_goal_item, viewGroup, false)

            // Only the last row shows its bottom divider: with 3 items, index 2 shows it while 0
            // and 1 hide it.
            val isLastIndex = index == itemsCount - 1
            layout.findViewById<View>(R.id.driver_ladder_goal_divider_bottom)
                .visibility = if (isLastIndex) View.VISIBLE else View.GONE

            listAdapter.bind(ItemKey(0, index), LadderGoalViewHolder(layout))

            viewGroup.addView(layout, index)
        }
    }
}
