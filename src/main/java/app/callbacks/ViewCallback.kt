package app.callbacks

import android.view.View
import app.binders.ClickableViewBinder
import app.driver.ui.BaseProgressActivity
import java.util.function.Consumer

/**
 * Kind 14 shows or hides the activity's progress dialog while its map controller is busy. Kind
 * 24 hands a click on the details arrow to the binder's click consumer.
 */
class ViewCallback(private val owner: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (kind == 14) {
            (owner as BaseProgressActivity).showProgress(value as Boolean)
        } else {
            @Suppress("UNCHECKED_CAST")
            ((owner as ClickableViewBinder).clickConsumer as Consumer<Any?>?)?.accept(value as View)
        }
    }
}
