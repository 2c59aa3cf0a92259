/*
 * Builds one view object per index for the custom integration screen. Index 0 gives the
 * back-button binder tied to the activity's exit state, and index 1 gives the title view. Each
 * invoke creates a new instance.
 */
package app.presentation.view

import app.binders.IconBinder
import binding.ToolbarIconBinder
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import express.libya.driver.R

class CustomIntegrationViewFactory(
    val activity: CustomIntegrationActivity,
    val index: Int
) : Function0<Any?> {

    /**
     * Any index other than 0 or 1, negatives included, falls through to the web view.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> ToolbarIconBinder(
                IconBinder(
                    activity,
                    R.id.view_image_back_button,
                    0
                ),
                activity.getExitState()
            )
            1 -> CustomIntegrationTitleView(activity)
            else -> CustomIntegrationWebView(
                activity
            )
        }
}
