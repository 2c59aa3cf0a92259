package app.driver.ui

import android.app.Activity
import android.widget.TextView
import app.binders.TextBinder
import app.model.MessageStyle
import app.theme.ThemeColors

/**
 * The total cost of a recent job. ERROR styles it with the negative accent; every other style
 * uses the primary content colour.
 */
class TotalCostTextBinder(activity: Activity, id: Int) : TextBinder(activity, id) {

    override fun setStyle(style: MessageStyle) {
        val textView = view as TextView
        val theme = ThemeColors.defaultFactory.getColors(textView.context)
        textView.setTextColor(
            if (style == MessageStyle.ERROR) theme.accentNegative.maxBytes else theme.technicalContent.maxBytes
        )
    }
}
