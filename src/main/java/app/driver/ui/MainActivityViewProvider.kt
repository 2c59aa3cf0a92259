package app.driver.ui

import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import android.widget.TextView
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.PriceState

/**
 * Builds one binder or view per kind for the main screen. Any other kind above 5 yields the
 * preorders label binder.
 */
class MainActivityViewProvider(
    val activity: DriverMainActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            // The page reads kind 0 as the side menu's "new" label (its map fragment comes from
            // MainScreenViewFactory 0), 9 and 10 as the online switch's off and on labels and 15
            // as the menu button.
            0 -> activity.findViewById<TextView>(R.id.side_menu_new_label)
            9 -> activity.findViewById<TextView>(R.id.main_status_offline_label)
            10 -> activity.findViewById<TextView>(R.id.main_status_online_label)
            15 -> activity.findViewById<ImageViewWithIndicator>(R.id.main_menu_button)
            1 -> AddressState(activity, R.id.main_total_earned_with_fees)
            2 -> PriceState(activity, R.id.main_cooldown_container)
            3 -> AddressState(activity, R.id.cooldown_title)
            4 -> AddressState(activity, R.id.cooldown_time)
            5 -> ButtonBinder(activity, R.id.driver_main_preorders_container)
            else -> AddressState(activity, R.id.preorders_text_label)
        }
    }
}
