/*
 * Registers one view of the working radius screen for dynamic padding, chosen by the index fixed
 * at construction. Index 0 adds the close button and any other index adds the text hint, each
 * paired with 0 in the scope's paddedViews.
 */
package app.driver.ui

import android.view.View
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity
import express.libya.driver.R
import paddings.DynamicPaddingsScope

class WorkingRadiusPaddingInitializer(private val activity: DriverWorkingRadiusActivity, private val index: Int) :
    (DynamicPaddingsScope) -> Unit {

    override fun invoke(scope: DynamicPaddingsScope) {
        when (index) {
            0 -> scope.paddedViews.add(Pair(activity.findViewById<View>(R.id.working_radius_close_button), 0))
            else -> scope.paddedViews.add(Pair(activity.findViewById<View>(R.id.working_radius_text_hint), 0))
        }
    }
}
