/*
 * Supplies the object for one slot of the working radius screen, chosen by the index given at
 * construction. It yields the map fragment, the close button, the plus and minus step buttons and
 * the radius text in that order, and the save button for any other index.
 */
package app.driver.ui

import app.binders.AddressState
import app.binders.ButtonBinder
import yv.StepButtonView
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity
import express.libya.driver.R
import maps.BaseMapFragment

class WorkingRadiusViewFactory(private val activity: DriverWorkingRadiusActivity, private val index: Int) :
    () -> Any {

    override fun invoke(): Any {

        return when (index) {
            // The hard cast throws if no fragment with this id is attached or it is not a
            // BaseMapFragment, so this slot must be requested once the map fragment exists.
            0 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
            1 -> ButtonBinder(activity, R.id.working_radius_close_button)
            2 -> StepButtonView(activity, R.id.working_radius_plus_button)
            3 -> StepButtonView(activity, R.id.working_radius_minus_button)
            4 -> AddressState(
                activity,
                R.id.working_radius_text
            )
            else -> ButtonBinder(
                activity,
                R.id.working_radius_save_button
            )
        }
    }
}
