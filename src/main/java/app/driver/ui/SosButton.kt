/*
 * Button binder for the SOS button whose text is written to a TextView inside the button, not to
 * the button view.
 */
package app.driver.ui

import android.widget.TextView
import app.binders.ButtonBinder
import com.lanviren.taxi.driver.view.DriverMainActivity
import express.libya.driver.R

class SosButton(
    activity: DriverMainActivity
) : ButtonBinder(activity, R.id.sos_button, 0) {

    val buttonText = view.findViewById<TextView>(R.id.sos_button_text)
    /**
     * The override sends text to buttonText, which is looked up once when the binder is created.
     */
    override fun setText(v: String) { buttonText.text = v }

}
