/*
 * Each call builds one object for the driver on-the-way screen, chosen by the index given at
 * construction. Indexes 0 to 17 each map to a fixed view, presenter or value, and any other index
 * yields a DriverOnTheWayDetailsView. Cases that call findViewById need the activity's content
 * view to be set first, or they get null views.
 */
package app.driver.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.driver.flow.SwitchSupplier
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.ViewVisibilityBinder
import com.lanviren.taxi.driver.platform.view.SlideToActionView
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class DriverOnTheWayViewFactory(
        val activity: DriverOnTheWayActivity,
        val index: Int
) : Function0<Any?> {

    /**
     * Apart from case 1, which only looks up an existing view, each call creates a new object.
     * Case 7 adds one more dot to the toolbar on every call.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> TrafficToggleView(activity)
            1 -> activity.findViewById<SlideToActionView>(R.id.driver_on_the_way_swipe_button)
            2 -> DriverOnTheWayPassengerInfoVisibility(activity)
            3 -> DriverOnTheWayMessageVisibility(activity)
            4 -> SosButtonPresenter(activity, activity.findViewById<TextView>(R.id.sos_button_text))
            5 -> WaypointAdapter(SwitchSupplier(activity, 12))
            6 -> DriverOnTheWayRunnable(activity, 2)
            7 -> {
                // Adds an unread-message dot to the top end corner of the toolbar.
                val toolbar: ViewGroup = activity.findViewById<View>(R.id.toolbar) as FrameLayout
                val density = activity.resources.displayMetrics.density
                // Converts dp to pixels. At a density of 3.0 the dot is 36 px square with 24 px
                // margins.
                val dotSize = (12 * density).toInt()
                val dotMargin = (8 * density).toInt()
                val unreadDot = ImageView(activity)
                unreadDot.isClickable = false
                unreadDot.setImageResource(R.drawable.ic_message_unread_dot)
                val params = FrameLayout.LayoutParams(dotSize, dotSize)
                params.gravity = Gravity.TOP or Gravity.END
                // setMargins takes left, top, right, bottom, so the dot keeps a gap on its sides
                // and top but none below.
                params.setMargins(dotMargin, dotMargin, dotMargin, 0)
                unreadDot.layoutParams = params
                toolbar.addView(unreadDot)
                // For case 7 the caller gets the binder that wraps the new dot, not the dot view
                // itself.
                ViewVisibilityBinder(unreadDot)
            }
            8 -> OnTheWayAddressContainerView(activity)
            9 -> PickupTimeHolder(activity, activity.findViewById<View>(R.id.driver_on_the_way_pickup_time_container))
            // Unlike the other cases, this returns a boxed Int, the expand animation duration read
            // from resources.
            10 -> activity.resources.getInteger(R.integer.expand_animation_duration)
            11 -> CancelButtonHolder(activity)
            12 -> ButtonBinder(activity, R.id.driver_on_the_way_integration_button)
            13 -> AssignedByOperatorPresenter(activity, activity.findViewById<View>(R.id.driver_on_the_way_assigned_by_operator_container))
            14 -> DriverOnTheWayStatusPresenter(activity, activity.findViewById<View>(R.id.driver_on_the_way_status_container))
            15 -> OnTheWayOperatorTextView(activity, activity.findViewById(R.id.driver_on_the_way_assigned_by_operator_container))
            16 -> DriverAvatarImageValue(activity, R.id.driver_on_the_way_passenger_photo)
            17 -> AddressState(activity, R.id.driver_on_the_way_message_text)
            else -> DriverOnTheWayDetailsView(activity)
        }
    }
}
