/*
 * Builds, on each invoke, one binder, view or fragment of the driver on-the-way screen, picked by
 * the fixed index given at construction. Nothing is cached here, so each call looks up or
 * constructs its object again. Indices 0 to 28 map to specific passenger, button, map, distance,
 * time, money, waypoint and warning elements, and any other index yields the navigate button.
 * Every branch finds its views in the activity, so invoke only works once the activity's layout
 * and map fragment are in place.
 */
package app.driver.ui

import app.binders.AddressState
import app.binders.ButtonBinder
import binders.IconButtonBinder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import express.libya.driver.R
import app.ui.recycler.SimpleListView
import app.adapter2.LayoutViewHolderFactory
import android.view.View

class OnTheWayViewProvider(private val activity: DriverOnTheWayActivity, val index: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> AddressState(activity, R.id.driver_on_the_way_passenger_name)
            1 -> PassengerAvatarImageValue(activity, R.id.driver_on_the_way_passenger_info_photo)
            2 -> ButtonBinder(activity, R.id.driver_on_the_way_call_button)
            3 -> IconButtonBinder(activity, R.id.driver_on_the_way_message_button)
            4 -> OnTheWayViewBinder(activity)
            // The cast throws if no fragment with this id is attached or if it is not a
            // DriverMapFragment, so this index must be requested after the map fragment is added.
            5 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as DriverMapFragment
            6 -> OnTheWayMessageIcon(activity)
            7 -> AddressState(activity, R.id.driver_on_the_way_passenger_message)
            8 -> DriverOnTheWayTaximeterVisibility(activity)
            9 -> AddressState(activity, R.id.driver_on_the_way_distance)
            10 -> StyleableTextView(activity, R.id.driver_on_the_way_time)
            11 -> OnTheWayMoneyHolder(activity, activity.findViewById(R.id.driver_on_the_way_money_container))
            12 -> AddressState(activity, R.id.driver_on_the_way_next_job_label_linked)
            13 -> ActivityHelper(activity)
            14 -> PickupTimeLinkedView(activity, activity.findViewById(R.id.driver_on_the_way_pickup_time_container_linked))
            // Waypoints are shown as a vertical list built from the driver_waypoint_item layout,
            // with one AddressFieldViewHolder created per inflated row.
            15 -> SimpleListView(
                activity.findViewById<RecyclerView>(R.id.driver_on_the_way_addresses_linked),
                LayoutViewHolderFactory(R.layout.driver_waypoint_item, 0) { AddressFieldViewHolder(it) },
                LinearLayoutManager(activity),
                false,
                null
            )
            // Indices 16 and 27 return plain Views rather than binders, so callers must handle
            // them as raw views.
            16 -> activity.findViewById<View>(R.id.driver_on_the_way_navigate_button)
            17 -> OnTheWayPassengerInfoBinder(activity)
            18 -> AddressState(activity, R.id.driver_on_the_way_passenger_name_linked)
            19 -> AvatarImageBinder(activity, R.id.driver_on_the_way_passenger_info_photo_linked)
            20 -> ButtonBinder(activity, R.id.driver_on_the_way_call_button_linked)
            21 -> IconButtonBinder(activity, R.id.driver_on_the_way_message_button_linked)
            22 -> OnTheWayViewWrapper(activity)
            23 -> OnTheWayMessageIconBinder(activity)
            24 -> AddressState(activity, R.id.driver_on_the_way_passenger_message_linked)
            25 -> LinkedCancelButtonHolder(activity)
            26 -> ButtonBinder(activity, R.id.driver_on_the_way_integration_button_linked)
            27 -> activity.findViewById<View>(R.id.driver_on_the_way_navigate_button_text)
            28 -> AddressState(activity, R.id.driver_on_the_way_warning_text)
            else -> DriverOnTheWayNavigateButton(activity)
        }
    }
}
