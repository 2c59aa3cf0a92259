/*
 * Presents the expand arrow of a recent order. It keeps an expanded flag, plays a flip animation
 * only when that flag changes, and copies enabled and visible state onto a second arrow view that
 * takes the clicks.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.binders.ClickableViewBinder
import app.callbacks.ViewCallback
import app.click.DebouncedClickListener
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity
import express.libya.driver.R
import java.util.function.Consumer

class DriverRecentOrderArrowPresenter(
        activity: DriverRecentOrderActivity,
        private val arrowView: View
) : ClickableViewBinder(activity, R.id.driver_recent_job_details_arrow) {

    override fun setClickListener(consumer: Consumer<*>?) {
        this.clickConsumer = consumer
        // Each call stores the consumer and installs a new debounced listener, which replaces any
        // earlier one on arrowView.
        arrowView.setOnClickListener(DebouncedClickListener(ViewCallback(this, 24)))
    }

    override fun setExpanded(value: Boolean?) {
        // Animates only on a change. A null value is stored as collapsed (false).
        if (expanded != (value ?: false)) {
            expanded = value ?: false
            animateArrow()
        }
    }

    override fun animateArrow() {
        // Animates the binder's own view, not arrowView. For example, a change to expanded plays
        // the counter-clockwise down-up flip.
        view.startAnimation(AnimationUtils.loadAnimation(
                view.context,
                if (expanded) R.anim.flip_down_up_counter_clockwise else R.anim.flip_up_down_clockwise))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        arrowView.isEnabled = enabled
    }

    override fun setValue(value: Any?) {
        // A null value collapses the arrow, and a non-Boolean value throws ClassCastException.
        setExpanded(value as Boolean?)
    }

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        arrowView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
