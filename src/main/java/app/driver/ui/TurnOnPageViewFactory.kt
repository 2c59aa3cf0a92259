/*
 * Creates a new binder on each call for one part of the turn-on-location page, chosen by index:
 * title, image, message, location type, positive button or negative button.
 */
package app.driver.ui

import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity
import express.libya.driver.R
import app.binders.ButtonBinder
import app.binders.TextBinder

class TurnOnPageViewFactory(
    val activity: DriverTurnOnLocationServicesActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // Each call builds a fresh binder, so calling twice gives two separate objects for the
        // same view.
        return when (index) {
            0 -> TextBinder(activity, R.id.turn_on_page_title)
            1 -> TurnOnPageImage(activity, R.id.turn_on_page_image)
            2 -> TextBinder(activity, R.id.turn_on_page_message)
            3 -> TextBinder(activity, R.id.location_type)
            4 -> ButtonBinder(activity, R.id.turn_on_page_positive_button)
            else -> ButtonBinder(activity, R.id.turn_on_page_negative_button)
        }
    }
}
