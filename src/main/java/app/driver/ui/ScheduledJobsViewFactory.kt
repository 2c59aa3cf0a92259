/*
 * Supplies the object for one slot of the scheduled jobs screen, chosen by the index fixed at
 * construction. Indices 0, 4 and 6 return bare views found by id, while the others wrap views in
 * binders or build whole lists. Slot 5 builds the horizontal filter strip on the activity's
 * recyclerLazy, and any index outside 0 to 8 yields the job list wrapped in
 * ScheduledJobsContainerView.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.LayoutViewHolderFactory
import app.dispatch.SwitchFunction
import app.adapter.TypedViewHolderFactory
import app.ui.recycler.BaseListView
import app.ui.recycler.HeaderListView
import app.ui.recycler.SimpleListView
import app.ui.recycler.SpacingDecoration
import app.binders.AddressState
import app.binders.IconBinder
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import decoration.ItemDivider
import express.libya.driver.R

class ScheduledJobsViewFactory(private val activity: DriverScheduledJobsActivity, private val index: Int) :
    () -> Any {

    override fun invoke(): Any {

        // Results are typed Any, so each caller must cast to what its index yields. The fallback
        // job list gets one view type for each entry of OfferViewTypes.all, with holders made by
        // the activity's createJobsViewHolder. It stacks rows vertically with a divider given no
        // size resource and is then wrapped in ScheduledJobsContainerView.
        return when (index) {
            0 -> activity.findViewById<AppBarLayout>(R.id.appbar)
            1 -> AddressState(
                activity,
                R.id.scheduled_jobs_page_title
            )
            2 -> AddressState(
                activity,
                R.id.scheduled_jobs_offers_when_offline_text
            )
            3 -> CheckedSwitchBinding(
                activity,
                R.id.scheduled_jobs_offers_when_offline_toggle
            )
            4 -> activity.findViewById<RecyclerView>(R.id.scheduled_jobs_filter_list)
            5 -> {
                // The filter strip is built on activity.recyclerLazy.value rather than on an id
                // lookup. Its rows come from the filter item layout with SwitchFunction(activity,
                // 16) as holder factory, and they are laid out horizontally with size_XS spacing
                // between items and size_L at the outer edges.
                val listView: BaseListView = SimpleListView(
                    activity.recyclerLazy.value,
                    LayoutViewHolderFactory(
                        R.layout.scheduled_jobs_filter_item,
                        0,
                        SwitchFunction(activity, 16)
                    ),
                    LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false),
                    false,
                    SpacingDecoration(
                        activity.resources,
                        spacingRes = R.dimen.size_XS,
                        outSpacing = R.dimen.size_L
                    )
                )
                // Only the filter strip turns autoScroll off, which is why this branch is a block
                // that returns listView after setting it.
                listView.autoScroll = false
                listView
            }
            6 -> activity.findViewById<View>(R.id.scheduled_jobs_no_items_placeholder)
            7 -> IconBinder(
                activity,
                R.id.scheduled_jobs_no_items_image
            )
            8 -> ScheduledJobsPlaceholderView(activity)
            else -> HeaderListView(
                activity,
                R.id.scheduled_jobs_list,
                TypedViewHolderFactory(
                    OfferViewTypes.all.toTypedArray(),
                    activity::createJobsViewHolder
                ),
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false),
                ItemDivider(activity, null)
            )
                .let { ScheduledJobsContainerView(activity, it) }
        }
    }
}
