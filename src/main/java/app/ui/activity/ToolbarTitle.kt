package app.ui.activity

import android.app.Activity
import android.widget.TextView

/** The title of a screen's toolbar: its text view's binder, which a screen model's title field binds to. */
class ToolbarTitle(activity: Activity, id: Int) : app.binders.BaseViewBinder(activity, id) {

    fun setTitle(title: CharSequence?) {
        (view as TextView).text = title
    }
}
