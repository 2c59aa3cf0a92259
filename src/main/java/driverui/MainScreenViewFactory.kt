package driverui

import android.view.View
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import maps.BaseMapFragment

/**
 * Finds the map parts of the driver's main screen, one per kind: 0 the map fragment, 1 the
 * content shown over the map, 2 the view holding the map, 3 the my-location button, 4 the centre
 * guideline, 5 the container of the map buttons, 6 the drive-me-home header. The layout must
 * already be inflated.
 */
class MainScreenViewFactory(
    private val activity: DriverMainActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
        1 -> activity.findViewById<View>(R.id.main_on_map_content)
        2 -> activity.findViewById<View>(R.id.map_fragment)
        3 -> activity.findViewById<View>(R.id.main_my_location)
        4 -> activity.findViewById<View>(R.id.main_center_guideline)
        5 -> activity.findViewById<View>(R.id.main_mapButtons_container)
        6 -> activity.findViewById<View>(R.id.drive_me_home_header)
        else -> throw IllegalArgumentException("Unknown main screen view $kind")
    }
}
