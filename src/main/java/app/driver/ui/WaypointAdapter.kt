/*
 * Feeds the waypoint rows of the on-the-way screen from the controller the supplier returns, read
 * again on every count and bind. Expanded, every point of the order gets a row; collapsed, a
 * single row shows the order's next point, or no row if the order has no points. Each row click is
 * debounced and passed to a PresenterConsumer with the controller and the row position.
 */
package app.driver.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.DebouncedClickListener
import app.driver.flow.SwitchSupplier
import app.order3.DriverOnTheWayController
import app.orders.Order
import express.libya.driver.R
import y6.v0_2
import androidx.recyclerview.widget.RecyclerView

class WaypointAdapter(private val callbackSupplier: SwitchSupplier) : RecyclerView.Adapter<v0_2>() {

    override fun getItemCount(): Int {

        // The supplier must return a DriverOnTheWayController whose ranges hold an Order, or the
        // casts throw. With 4 points this gives 4 rows when expanded and 1 when collapsed; with 0
        // points it gives 0 either way.
        val trafficListController = (callbackSupplier.get() as DriverOnTheWayController).ranges

        return when {

            !trafficListController.collapsed -> (trafficListController.order as Order).pointCount()
            else -> if ((trafficListController.order as Order).pointCount() > 0) 1 else 0
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): v0_2 {

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.driver_waypoint_item, container, false)

        return WaypointViewHolder(view)
    }

    override fun onBindViewHolder(holder: v0_2, position: Int) {

        val binding = holder as WaypointViewHolder

        val controller = (callbackSupplier.get() as DriverOnTheWayController)

        val trafficListController = controller.ranges

        // Collapsed, the single row at position 0 shows point nextPointIndex rather than point 0.
        when {

            !trafficListController.collapsed -> binding.bind(controller.order, position)
            else -> binding.bind(controller.order, controller.order.nextPointIndex)
        }

        // The click carries the adapter position, so in collapsed mode it is 0 even though the row
        // shows the next point.
        binding.a.setOnClickListener(DebouncedClickListener(PresenterConsumer(controller, position)))
    }

    /** Binds every row again, after the next point or the order's state changed. */
    fun refresh() {
        notifyDataSetChanged()
    }
}
