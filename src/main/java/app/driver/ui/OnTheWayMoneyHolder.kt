/*
 * Binds the money text on the on-the-way screen and colours it by message style, while hiding and
 * showing act on a separate view passed in at construction.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import app.model.MessageStyle
import express.libya.driver.R
import app.theme.ThemeColors
import app.binders.TextStyleBinder

class OnTheWayMoneyHolder(activity: DriverOnTheWayActivity, val moneyView: View) :
    TextStyleBinder(activity, R.id.driver_on_the_way_money) {

    override fun applyStyle(style: MessageStyle) {
        val view = view as TextView
        val context = view.context
        val colorScheme = ThemeColors.defaultFactory.getColors(context)
        // ERROR style picks the negative accent colour, and any other style uses the technical
        // content colour.
        view.setTextColor((if (style == MessageStyle.ERROR) colorScheme.accentNegative else colorScheme.technicalContent).maxBytes)
    }

    override fun setVisible(visible: Boolean) {
        // Hiding sets the supplied view to GONE, so it stops taking layout space.
        moneyView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
