package app.driver.ui

import android.app.Activity
import android.widget.ImageView
import app.binders.BaseViewBinder

/**
 * The picture of a turn-on page. A drawable id shows that picture; null hides it.
 */
class TurnOnPageImage(activity: Activity, id: Int) : BaseViewBinder(activity, id) {

    override fun setValue(value: Any?) {
        if (value is Int) {
            (view as ImageView).setImageResource(value)
        }
        setVisible(value != null)
    }
}
