/*
 * Colors a text view by message style. ERROR takes the theme's accentNegative and every other
 * style takes technicalContent, each read through maxBytes. The theme colors are looked up again
 * from the view's context on each call.
 */
package app.driver.ui

import android.app.Activity
import android.widget.TextView
import app.theme.ThemeColors
import app.binders.TextStyleBinder
import app.model.MessageStyle

class StyleableTextView(activity: Activity, id: Int) : TextStyleBinder(activity, id) {

    override fun applyStyle(style: MessageStyle) {

        val textView = view as TextView
        val context = textView.context

        val theme = ThemeColors.defaultFactory.getColors(context)

        val color = when (style) {

            MessageStyle.ERROR -> theme.accentNegative.maxBytes
            else -> theme.technicalContent.maxBytes
        }

        textView.setTextColor(color)
    }
}
