package app.presentation.view

import app.binders.AddressState
import app.binders.ButtonBinder
import app.binders.ContainerViewBinder
import com.lanviren.taxi.android.presentation.view.EmergencyActivity
import express.libya.driver.R

/**
 * Builds the views of the emergency sheet for its lazy fields: 0 the message, 1 the last known
 * position, 2 when that position last changed, 3 the block of call buttons (shown or hidden as
 * one) and any other kind the button that sends the location.
 */
class EmergencyViewFactory(val activity: EmergencyActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AddressState(activity, R.id.emergency_message)
        1 -> AddressState(activity, R.id.emergency_last_pin)
        2 -> AddressState(activity, R.id.emergency_last_pin_change)
        3 -> ContainerViewBinder(activity, R.id.emergency_call_buttons)
        else -> ButtonBinder(activity, R.id.emergency_send_location_button)
    }
}
