/*
 * Builds a new object on each call for one part of the select-on-map screen, chosen by index. The
 * parts are the back-button toolbar icon, an activity binder, two address lines, the pin and
 * my-location icons, the confirm button, and the map fragment.
 */
package mapselect

import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity
import express.libya.driver.R
import maps.BaseMapFragment
import yv.ActivityBinder
import app.binders.AddressState
import binding.ToolbarIconBinder
import app.binders.ButtonBinder
import app.binders.IconBinder

// Creates the view binder selected by index.
class MapSelectProvider(
    val activity: MobileSelectOnMapActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            // The toolbar icon pairs the back button with the activity's exit state.
            0 -> ToolbarIconBinder(
                IconBinder(activity, R.id.select_on_map_back_button, 0),
                activity.getExitState()
            )
            1 -> ActivityBinder(activity)
            2 -> AddressState(activity, R.id.select_on_map_first_address_line)
            3 -> AddressState(activity, R.id.select_on_map_second_address_line)
            4 -> IconBinder(activity, R.id.select_on_map_pin)
            5 -> IconBinder(activity, R.id.select_on_map_my_location)
            6 -> ButtonBinder(activity, R.id.select_on_map_confirm_button)
            else -> {
                // Every index other than 0 to 6, including negatives, returns the map fragment;
                // the cast throws if that fragment is missing or is not a BaseMapFragment.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.map_fragment)
                fragment as BaseMapFragment
            }
        }
    }
}
