/*
 * Toggle binder for the show-heatmap button. Clicks and visibility are moved onto the activity's
 * separate button area, while the toggled state is drawn on the button view itself.
 */
package app.driver.ui

import android.view.View
import app.binders.ToggleButtonBinder
import app.click.DebouncedClickListener
import app.consumers.ActionConsumer
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R
import java.util.function.Consumer

class ShowHeatmapButton(
    val activity: DriverMainActivity
) : ToggleButtonBinder(activity, R.id.main_show_heatmap_button) {
    /**
     * Setting the consumer also puts a debounced listener on the area, and each click that passes
     * the debounce calls nextState.
     */
    override fun setConsumer(t: Consumer<Any>?) {
        consumer = t
        activity.showHeatmapButtonArea.value.setOnClickListener((DebouncedClickListener(Consumer<Any?> { nextState() })))
    }

    override fun setVisible(v: Boolean) {
        super.setVisible(v)
        activity.showHeatmapButtonArea.value.visibility = if(v) View.VISIBLE else View.GONE
    }

    /**
     * The state shows only through the activated flag of the button view.
     */
    override fun applyState() {
        view.isActivated = activated
    }
}
