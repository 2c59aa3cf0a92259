package app.driver.ui

import android.app.Activity
import android.widget.TextView
import app.binders.TextBinder
import app.model.MessageStyle
import app.theme.ThemeColors

class StyledTextColorPresenter(activity: Activity, viewId: Int) : TextBinder(activity, viewId) {
    override fun setStyle(messageStyle: MessageStyle) {
        val textView = view as TextView
        textView.setTextColor(
            when (messageStyle.ordinal) {
                0 ->
                    ThemeColors.provider.forContext((view as TextView).context).textPalette.shade(5)
                1 ->
                    ThemeColors.provider.forContext((view as TextView).context).accentPalette.main
                2 ->
                    ThemeColors.provider.forContext((view as TextView).context).errorPalette.main
                else ->
                    throw NoWhenBranchMatchedException()
            }
        )
    }
}
