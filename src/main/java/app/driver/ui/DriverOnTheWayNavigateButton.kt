/*
 * Shows and hides the driver's navigate button container and hides it again by itself a few
 * seconds after it appears. Each setVisible call first cancels the activity's pending hide
 * runnable and any running animation, so repeated calls never stack timers or animations.
 */
package app.driver.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

import express.libya.driver.R

import app.anim.AnimationEndListener
import app.binders.BaseViewBinder

class DriverOnTheWayNavigateButton(val activity: DriverOnTheWayActivity) : BaseViewBinder(activity, R.id.driver_on_the_way_navigate_button, 0) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        val b = activity
        val handler = b.handler
        val hideRunnable = b.hideRunnable
        handler.removeCallbacks(hideRunnable)
        b.containerView.clearAnimation()
        when {
            !visible -> b.containerView.visibility = View.GONE
            else -> {
                // Scales width from 0 to 1 while height stays at 1, pivoting on the right edge and
                // vertical middle, so the container grows leftward over 800 ms; fillAfter keeps it
                // at full size afterwards.
                b.containerView.startAnimation(
                    ScaleAnimation(
                        0f,
                        1f,
                        1f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        .5f
                    ).apply {
                        fillAfter = true
                        duration = 800
                        setAnimationListener(AnimationEndListener(DriverOnTheWayActions(b, 4)))
                    }
                )
                // 5800 ms is the 800 ms animation plus 5 s at full size before the hide runnable
                // runs.
                handler.postDelayed(hideRunnable, 5800L)
            }
        }
    }
}
