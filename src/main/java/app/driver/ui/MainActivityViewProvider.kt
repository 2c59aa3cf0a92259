package app.driver.ui

import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import maps.BaseMapFragment
import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.PriceState

/**
 * Builds one binder per kind for the main screen. Any kind above 5 yields the preorders label
 * binder.
 */
class MainActivityViewProvider(
    val activity: DriverMainActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
            1 -> AddressState(activity, R.id.main_total_earned_with_fees)
            2 -> PriceState(activity, R.id.main_cooldown_container)
            3 -> AddressState(activity, R.id.cooldown_title)
            4 -> AddressState(activity, R.id.cooldown_time)
            5 -> ButtonBinder(activity, R.id.driver_main_preorders_container)
            else -> AddressState(activity, R.id.preorders_text_label)
        }
    }
}
