/*
 * Builds the binder that kind picks for the image viewer. Kind 0 joins the back button with the
 * activity's exit state into a toolbar icon, and any other kind binds the shown image.
 */
package app.presentation.view

import binding.ToolbarIconBinder
import app.binders.ButtonBinder
import app.widget.ImageBinder
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import express.libya.driver.R

class ViewImageFactory(val activity: ViewImageActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val backButton = ButtonBinder(activity, R.id.view_image_back_button)
            val exitState = activity.getExitState()
            ToolbarIconBinder(backButton, exitState)
        }
        else -> ImageBinder(activity, R.id.view_image_image)
    }
}
