package app.ui.activity

import android.app.Activity
import android.widget.TextView

/** The title of a screen's toolbar. */
class ToolbarTitle(activity: Activity, id: Int) {

    private val view: TextView = activity.findViewById(id)

    fun setTitle(title: CharSequence?) {
        view.text = title
    }
}
