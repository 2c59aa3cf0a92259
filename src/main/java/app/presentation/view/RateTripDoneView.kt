/*
 * Runs the rate trip screen's one-time collapse when it is told to hide. The payment status
 * container is resized, the extra info slides out, the toolbar's right button changes color, and
 * the rating container moves by an animated offset while the done button is hidden. The expanded
 * flag lets this happen at most once. The payment status container also gets a two-color gradient
 * background when the object is built.
 */
package app.presentation.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import animators.AnimationEndListener
import animators.UpdateListener
import app.adapter2.AnimatorCallback
import app.theme.ThemeColors
import binding.VisibilityToggle as StateView
import express.libya.driver.R
import graphics.GradientShaderFactory
import visual.AnimationHelper
import visual.ViewResizeAnimation

class RateTripDoneView(
    activity: Activity
) : StateView {
    /**
     * Both durations come from integer resources and are used as the animations' durations in
     * milliseconds.
     */
    val expandDuration =
        activity.resources.getInteger(
            R.integer
                .rate_trip_done_button_expand_duration
        )
    val collapseDuration =
        activity.resources.getInteger(
            R.integer
                .rate_trip_collapse_duration
        )
    val rateContainer =
        activity.findViewById<LinearLayout>(
            R.id.rate_trip_rate_container
        )
    val doneButton =
        activity.findViewById<Button>(
            R.id.rate_trip_done_button
        )
    /**
     * initPaymentStatusContainer runs as part of property initialization, so the gradient
     * background is in place as soon as this view is constructed.
     */
    val paymentStatusContainer =
        initPaymentStatusContainer(
            activity,
            activity.findViewById<View>(
                R.id.rate_trip_payment_status_container
            )
        )
    val additionalInfoContainer =
        activity.findViewById<View>(R.id.rate_trip_additional_info_container)
    val toolbarRightButton = activity.findViewById<TextView>(R.id.rate_trip_toolbar_button_right)
    /**
     * Becomes true when the collapse starts and is never reset here, so only the first
     * setVisible(false) animates.
     */
    var expanded: Boolean = false

    override fun setVisible(visible: Boolean) {
        // Only a hide request on a view that is not yet expanded does anything; setVisible(true)
        // is always ignored.
        if (!visible && !expanded) {
            val container = paymentStatusContainer
            // Any animation already running on the container is cancelled first, so the new resize
            // starts from its current state.
            container.animation?.cancel()
            val currentHeight = container.height
            val layoutHeight = container.layoutParams.height
            val resize = ViewResizeAnimation(container, layoutHeight, currentHeight, 1)
            // This single Long duration is shared by the resize, color and offset animators, and
            // slideOut gets the same value as an Int, so all of the motions run for the same time.
            val duration = collapseDuration.toLong()
            resize.setDuration(duration)
            container.startAnimation(resize)
            AnimationHelper.slideOut(additionalInfoContainer, collapseDuration)
            val context = toolbarRightButton.context
            // The color runs from the theme's content-on-primary color to the secondary palette's
            // color at index 2, and ArgbEvaluator blends each channel between them.
            val startColor = ThemeColors.defaultFactory.getColors(context).getContentOnPrimary()
            val endColor = ThemeColors.defaultFactory.getColors(context).getSecondaryColors().colorAt(2)
            val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            colorAnimator.setDuration(duration)
            colorAnimator.addUpdateListener(UpdateListener(toolbarRightButton, 9))
            colorAnimator.addListener(AnimatorCallback(1, toolbarRightButton, context))
            colorAnimator.start()
            // The offset starts at size_2XL and ends one size_L beyond it, for example 48 to 64
            // pixels if those dimensions resolve to 48 and 16.
            val startOffset = toolbarRightButton.resources.getDimension(R.dimen.size_2XL)
            val offsetAnimator = ValueAnimator.ofFloat(
                startOffset,
                toolbarRightButton.resources.getDimension(R.dimen.size_L) + startOffset
            )
            offsetAnimator.setDuration(duration)
            offsetAnimator.addUpdateListener(UpdateListener(rateContainer, 8))
            // The done button is hidden at once, when the animations start, not when they end.
            doneButton.visibility = View.GONE
            offsetAnimator.addListener(AnimationEndListener(this, 1))
            offsetAnimator.start()
            // The flag is set after every animator has started, so the guard above blocks any
            // later run.
            expanded = true
        }
    }

    override fun setEnabled(enabled: Boolean) {
    }

    /**
     * Gives the container a rectangle PaintDrawable whose shader is built from the primary
     * palette's colors at indexes 1 and 2, then returns the same view so the call can serve as a
     * property initializer.
     */
    private fun initPaymentStatusContainer(activity: Activity, container: View): View {
        val colors = ThemeColors.defaultFactory.getColors(activity)
        container.background =
            PaintDrawable().apply {
                shape = RectShape()
                shaderFactory =
                    GradientShaderFactory(
                        intArrayOf(
                            colors.getPrimaryColors().colorAt(1),
                            colors.getPrimaryColors().colorAt(2)
                        )
                    )
            }
        return container
    }
}
