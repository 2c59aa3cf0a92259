/*
 * Binds the main screen's theme switch to a consumer and, on refreshTheme, sets the switch from
 * the stored checked state. It also recolours the activity's background and its settings and
 * support button texts. refreshTheme detaches the listener saved by bind while it sets isChecked,
 * so this change is not reported back to the consumer, and then reattaches the listener.
 */
package app.driver.ui

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.presentation.binding.CheckableBinder
import app.theme.ThemeColors
import com.lanviren.taxi.driver.view.DriverMainActivity
import java.util.function.Consumer

class ThemeSwitchHolder(
    private val activity: DriverMainActivity,
    switch: SwitchCompat
) : CheckableBinder(switch) {
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        // With state saving off, Android does not restore an old checked state after recreation,
        // so the checked field stays the only source for the switch.
        switch.isSaveEnabled = false
    }

    override fun bind(consumer: Consumer<Any?>) {
        this.consumer = consumer
        listener = CompoundButton.OnCheckedChangeListener { _, checked ->
            consumer.accept(checked)
        }
        (view as SwitchCompat).setOnCheckedChangeListener(listener)
    }

    override fun refreshTheme() {
        val view = view as SwitchCompat
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.setOnCheckedChangeListener(listener)
        // Checked uses a primary colour for the background and content-on-primary for the button
        // texts; unchecked uses technical palette colours for both.
        val main = if (checked) {
            ThemeColors.defaultFactory.getColors(view.context).primaryColors.colorAt(2)
        } else {
            ThemeColors.defaultFactory.getColors(view.context).technicalColors.colorAt(1)
        }
        val secondary = if (checked) {
            ThemeColors.defaultFactory.getColors(view.context).getContentOnPrimary()
        } else {
            ThemeColors.defaultFactory.getColors(view.context).technicalColors.colorAt(9)
        }
        with(activity) {
            lazyBackgroundView.setBackgroundColor(main)
            (lazySettingsButton.value as TextView).setTextColor(secondary)
            (lazySupportButton.value as TextView).setTextColor(secondary)
        }
    }
}
