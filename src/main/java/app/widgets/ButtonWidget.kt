package app.widgets

import android.app.Activity
import android.widget.TextView

/** A text button of a screen, looked up by id in the activity's layout. */
class ButtonWidget(activity: Activity, id: Int) {

    val view: TextView = activity.findViewById(id)
}
