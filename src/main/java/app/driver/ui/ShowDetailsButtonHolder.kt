/*
 * Expand button for payment details that pairs the button with a separate arrow image. Tapping the
 * arrow sends action FLIP through this binder, and each real change of the expanded state plays a
 * flip animation on the arrow.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.click.DebouncedClickListener
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import express.libya.driver.R
import java.util.function.Consumer
import app.consumers.ActionConsumer
import widgets.ExpandButtonBinder

class ShowDetailsButtonHolder(activity: DriverPaymentActivity) :
    ExpandButtonBinder(activity, R.id.driver_payment_show_details_button) {

    val arrow = activity.findViewById<ImageView>(R.id.driver_payment_show_details_arrow)

    /**
     * Stores the callback and gives the arrow its own click listener, which carries action FLIP to
     * this binder.
     */
    override fun setCallback(consumer: Consumer<*>?) {
        callback = consumer
        arrow.setOnClickListener(DebouncedClickListener(ActionConsumer(this, FLIP)))
    }

    override fun setExpanded(expand: Boolean?) {
        // A null value counts as collapsed, and the animation runs only when the state changes, so
        // setting the same value twice does nothing.
        if (expanded != (expand ?: false)) {
            expanded = expand ?: false
            updateArrow()
        }
    }

    override fun updateArrow() {
        // Collapsed plays the clockwise up-down flip, and expanded plays the counter-clockwise
        // down-up flip.
        val animation = when (expanded) {
            false -> R.anim.flip_up_down_clockwise
            true -> R.anim.flip_down_up_counter_clockwise
        }
        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.context, animation))
    }

    override fun setValue(value: Any?) {
        // The value is cast to Boolean?, so any non-Boolean value throws.
        setExpanded(value as Boolean?);
    }

    override fun setVisible(visible: Boolean) {
        // INVISIBLE keeps the button's layout space while it is hidden.
        view.visibility = (if (visible) View.VISIBLE else View.INVISIBLE)
    }

    private companion object {
        private const val FLIP = 23
    }
}
