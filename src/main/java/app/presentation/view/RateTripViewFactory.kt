/*
 * Maps each index to a view object for the rate trip screen: the back icon tied to the exit state,
 * the rating hint, five rating images, the comment field, the done and toolbar buttons, the
 * RateTripDoneView collapse, the payment status image and text, and by default the order-completed
 * text.
 */
package app.presentation.view

import app.binders.ButtonBinder
import binding.EditTextBinder
import app.binders.IconBinder
import app.widget.ImageBinder
import app.binders.TextViewBinder
import binding.ToolbarIconBinder
import com.lanviren.taxi.android.presentation.view.RateTripActivity
import express.libya.driver.R

class RateTripViewFactory(
    val activity: RateTripActivity,
    val index: Int
) : Function0<Any?> {

    /**
     * Any index above 12, or below 0, falls through to the order-completed text.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> ToolbarIconBinder(
                IconBinder(activity, R.id.rate_trip_toolbar_icon_left, 0),
                activity.getExitState()
            )
            1 -> TextViewBinder(activity, R.id.rate_trip_rate_hint)
            // Indexes 2 to 6 map in order to rating images 1 to 5; for example, index 4 gives
            // rating_bar_image_3.
            2 -> IconBinder(activity, R.id.rating_bar_image_1)
            3 -> IconBinder(activity, R.id.rating_bar_image_2)
            4 -> IconBinder(activity, R.id.rating_bar_image_3)
            5 -> IconBinder(activity, R.id.rating_bar_image_4)
            6 -> IconBinder(activity, R.id.rating_bar_image_5)
            7 -> EditTextBinder(activity, R.id.rate_trip_comment)
            8 -> ButtonBinder(activity, R.id.rate_trip_done_button)
            9 -> ButtonBinder(
                activity,
                R.id.rate_trip_toolbar_button_right
            )
            // RateTripDoneView also looks up the done button and the toolbar right button, which
            // indexes 8 and 9 bind as well, so two objects act on each of those widgets.
            10 -> RateTripDoneView(activity)
            11 -> ImageBinder(
                activity,
                R.id.rate_trip_payment_status_image
            )
            12 -> TextViewBinder(
                activity,
                R.id.rate_trip_payment_status
            )
            else -> TextViewBinder(
                activity,
                R.id.rate_trip_order_is_completed
            )
        }
}
