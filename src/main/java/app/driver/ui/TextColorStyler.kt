package app.driver.ui

import android.app.Activity
import android.widget.TextView
import app.model.MessageStyle
import app.theme.ThemeColors
import app.binders.TextStyleBinder

class TextColorStyler(
    activity: Activity,
    id: Int
) : TextStyleBinder(activity, id) {

    /**
     * The when is exhaustive over MessageStyle, so a new style needs a branch here. SUCCESS (green)
     * uses shade 5 of primary, not its base color; NORMAL is the neutral (yellow) accent.
     */
    override fun applyStyle(style: MessageStyle) {
        val ctx = view.context
        val colorPack = ThemeColors.defaultFactory.getColors(ctx)
        val textView = view as TextView
        textView.setTextColor(
            when (style) {
                MessageStyle.NORMAL -> colorPack.accentNeutral.maxBytes
                MessageStyle.SUCCESS -> colorPack.primaryColors.colorAt(5)
                MessageStyle.ERROR -> colorPack.accentNegative.maxBytes
            }
        )
    }
}
