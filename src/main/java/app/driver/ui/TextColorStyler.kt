package app.driver.ui

import android.app.Activity
import android.widget.TextView
import styles.MessageStyle
import theme.ColorPalette
import app.binders.TextStyleBinder

class TextColorStyler(
    activity: Activity,
    id: Int
) : TextStyleBinder(activity, id) {

    /**
     * The when is exhaustive over MessageStyle, so a new style needs a branch here. GREEN uses
     * shade 5 of primary, not its base color.
     */
    override fun applyStyle(style: MessageStyle) {
        val ctx = view.context
        val colorPack = ColorPalette.defaultFactory.forContext(ctx)
        val textView = view as TextView
        textView.setTextColor(
            when (style) {
                MessageStyle.YELLOW -> colorPack.secondary.color
                MessageStyle.GREEN -> colorPack.primary.shade(5)
                MessageStyle.RED -> colorPack.tertiary.color
            }
        )
    }
}
