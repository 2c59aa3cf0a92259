package app.callbacks

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import app.binders.ClickableViewBinder
import app.driver.ui.BaseProgressActivity
import java.util.function.Consumer

/**
 * Kind 14 shows or hides the activity's progress dialog while its map controller is busy. Kind
 * 24 hands a click on the details arrow to the binder's click consumer. Kind 22 fills in the
 * accessibility node info of the driver bubble's icon.
 */
class ViewCallback(private val owner: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (kind == 22) {
            // guess: the icon opens the app on a tap, so it is announced as a button.
            (value as AccessibilityNodeInfo).className = Button::class.java.name
            return
        }
        if (kind == 14) {
            (owner as BaseProgressActivity).showProgress(value as Boolean)
        } else {
            @Suppress("UNCHECKED_CAST")
            ((owner as ClickableViewBinder).clickConsumer as Consumer<Any?>?)?.accept(value as View)
        }
    }
}
