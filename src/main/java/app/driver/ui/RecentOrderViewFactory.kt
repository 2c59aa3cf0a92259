/*
 * Builds one binder or list for the recent order screen, chosen by the index fixed at
 * construction, and returns a new object on each invoke call. Text, image and click targets get
 * simple binders. The details and waypoint lists get SimpleListViews with TOP edge-line dividers.
 * The map gets its padding once it is ready.
 */
package app.driver.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.MapView
import com.lanviren.taxi.driver.presenter.recentorder.DriverRecentOrderView
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity

import express.libya.driver.R

import app.adapter.TypedViewHolderFactory
import app.binders.ClickableViewBinder
import app.binders.ImageViewBinder
import app.binders.MapPaddingCallback
import app.binders.MapViewBinder
import app.binders.TextViewBinder
import app.binders.ViewStateBinder
import decoration.EdgeLines
import decoration.ItemDivider
import app.adapter2.LayoutViewHolderFactory
import app.ui.recycler.SimpleListView

/**
 * Creates the views of the recent order screen; [index] selects which one.
 */
class RecentOrderViewFactory(val activity: DriverRecentOrderActivity, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any index outside 0 to 13, including negative ones, falls to the else branch and binds
        // the customer title.
        when (index) {
            0 -> return TextViewBinder(activity, R.id.driver_recent_job_page_title)
            1 -> return ImageViewBinder(activity, R.id.driver_recent_job_customer_avatar)
            // Indices 3 and 4 bind the same message view id, once as a ClickableViewBinder and
            // once as a ViewStateBinder.
            2 -> return ClickableViewBinder(activity, R.id.driver_recent_job_customer_call)
            3 -> return ClickableViewBinder(activity, R.id.driver_recent_job_customer_message)
            4 -> return ViewStateBinder(activity, R.id.driver_recent_job_customer_message)

            5 -> return TextViewBinder(activity, R.id.driver_recent_job_customer_name)
            6 -> return TextViewBinder(activity, R.id.driver_recent_job_route_title)
            7 -> return TextViewBinder(activity, R.id.driver_recent_job_price_multiplier)
            8 -> {
                // The list has one view type per FieldStyle entry. ViewHolderCreator with type 1
                // (its last argument) maps ordinal 0 to the single-line data field layout and
                // ordinal 1 to the multiline one. The name and signature strings only go to its
                // superclass.
                val typeEnumValues = DriverRecentOrderView.FieldItemView.FieldStyle.entries.toTypedArray()
                val viewHolderCreator = ViewHolderCreator(
                        2,
                        activity,
                        DriverRecentOrderActivity::class.java,
                        "createFieldViewHolder",
                        "createFieldViewHolder(Lcom/lanviren/taxi/driver/presenter/recentorder/DriverRecentOrderView\$FieldItemView\$FieldStyle;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;",
                        0,
                        1
                )
                val factory = TypedViewHolderFactory(typeEnumValues, viewHolderCreator)
                // Vertical and not reversed, so field rows are laid out top to bottom in list
                // order.
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val position = EdgeLines.TOP
                val decoration = ItemDivider(activity, null, drawEdgeLines = position)
                return SimpleListView(activity, R.id.driver_recent_job_details, factory, layoutManager, false, decoration)
            }
            9 -> {
                val creator = WaypointViewHolderFactory
                val factory = LayoutViewHolderFactory(R.layout.driver_recent_job_waypoint_item, 1, creator)
                val position = EdgeLines.TOP
                val decoration = ItemDivider(activity, null, drawEdgeLines = position)
                // Unlike the details list, this one leaves the layout manager and the remaining
                // options at SimpleListView's defaults.
                return SimpleListView(activity, R.id.driver_recent_job_waypoints, factory, itemDivider = decoration)
            }
            10 -> {
                // One size_M dimension in pixels pads all four sides, so the argument order of
                // MapPaddingCallback does not matter here.
                val padding = activity.resources.getDimensionPixelSize(
                    R.dimen.size_M
                )
                val mapView: MapView = activity.findViewById(R.id.driver_recent_job_map)
                val binder = MapViewBinder(mapView)
                // The padding is applied in the callback when the map is ready, which can happen
                // after the binder has already been returned.
                mapView.getMapAsync(
                        MapPaddingCallback(
                                padding, padding,
                                padding, padding
                        )
                )
                return binder
            }
            11 -> return TextViewBinder(activity, R.id.driver_recent_job_payment_status)
            12 -> return StyledTextColorPresenter(activity, R.id.driver_recent_job_total_cost)
            13 -> {
                val view = activity.findViewById<View>(R.id.driver_recent_job_cost_container)
                // The arrow presenter receives the cost container view itself rather than a view
                // id.
                return DriverRecentOrderArrowPresenter(activity, view)
            }
            else -> return TextViewBinder(activity, R.id.driver_recent_job_customer_title)
        }
    }
}
