/*
 * Colors a text view by message style, chosen by ordinal: 0 gives a technical color, 1 the
 * positive accent and 2 the negative accent.
 */
package app.driver.ui

import android.app.Activity
import android.widget.TextView
import app.binders.TextBinder
import app.model.MessageStyle
import app.theme.ThemeColors

class StyledTextColorPresenter(activity: Activity, viewId: Int) : TextBinder(activity, viewId) {
    override fun setStyle(messageStyle: MessageStyle) {
        val textView = view as TextView
        // Any ordinal above 2 throws NoWhenBranchMatchedException, so a new MessageStyle constant
        // needs its own branch here.
        textView.setTextColor(
            when (messageStyle.ordinal) {
                0 ->
                    ThemeColors.defaultFactory.getColors((view as TextView).context).technicalColors.colorAt(5)
                1 ->
                    ThemeColors.defaultFactory.getColors((view as TextView).context).accentPositive.maxBytes
                2 ->
                    ThemeColors.defaultFactory.getColors((view as TextView).context).accentNegative.maxBytes
                else ->
                    throw NoWhenBranchMatchedException()
            }
        )
    }
}
