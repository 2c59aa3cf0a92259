package ui

import app.binders.AddressState
import app.binders.ButtonBinder
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity
import express.libya.driver.R

/**
 * Builds the views of the registration completed page for its lazy fields: 0 the title, 1 the
 * message, 2 the main button and any other kind the help button.
 */
class RegistrationCompletedViewFactory(
    val activity: DriverRegistrationCompletedActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.registration_completed_title)
        1 -> AddressState(activity, R.id.registration_completed_message)
        2 -> ButtonBinder(activity, R.id.registration_completed_button)
        else -> ButtonBinder(activity, R.id.registration_completed_help_button)
    }
}
