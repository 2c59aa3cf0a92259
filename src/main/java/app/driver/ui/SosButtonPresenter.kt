/*
 * Binds the SOS button but writes its text into a separate text view. setValue casts to a nullable
 * String, so null clears that text.
 */
package app.driver.ui

import android.widget.TextView
import app.binders.ButtonBinder
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import express.libya.driver.R

class SosButtonPresenter(
        activity: DriverOnTheWayActivity,
        private val textView: TextView
) : ButtonBinder(activity, R.id.sos_button, 0) {

    override fun setText(value: String?) {
        textView.text = value
    }

    override fun setValue(value: Any?) {
        setText(value as String?)
    }
}
