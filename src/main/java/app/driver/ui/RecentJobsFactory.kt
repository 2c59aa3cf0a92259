/*
 * Builds one part of the recent jobs screen from an integer type: the page title, the empty-list
 * text, the empty-list placeholder, or, for any other value, the list view.
 */
package app.driver.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TypedViewHolderFactory
import app.binders.PriceState
import app.binders.TextStyleBinder
import decoration.ItemDivider
import app.driver.history.RowType
import app.ui.recycler.HeaderListView
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity
import express.libya.driver.R

class RecentJobsFactory(val activity: DriverRecentJobsActivity, val type: Int): () -> Any {
    override operator fun invoke(): Any = when{
        type==0 -> TextStyleBinder(activity, R.id.recent_jobs_page_title)
        type==1 -> TextStyleBinder(activity, R.id.recent_jobs_no_orders_text)
        type==2 -> PriceState(activity, R.id.recent_jobs_no_orders_placeholder)
        else -> HeaderListView(activity, R.id.recent_jobs_recycler_view,
            TypedViewHolderFactory(RowType.entries.toTypedArray(), activity::createRecentJobViewHolder),
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
            ItemDivider(activity, null))
    }
}
