/*
 * Binds the main-screen traffic button. A debounced click sends null to the consumer, carrying no
 * state, and refreshTheme shows the checked state through the view's activated flag.
 */
package app.driver.ui

import android.view.View
import app.click.DebouncedClickListener
import app.presentation.binding.CheckableBinder
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import java.util.function.Consumer

class TrafficButtonHolder(private val activity: DriverMainActivity) :
    CheckableBinder(activity, R.id.main_traffic_button) {
    override fun bind(consumer: Consumer<Any?>) {
        this.consumer = consumer
        activity.findViewById<View>(R.id.main_traffic_button).setOnClickListener(DebouncedClickListener {
            consumer.accept(
                null
            )
        })
    }

    override fun refreshTheme() {
        view.isActivated = checked
    }
}
