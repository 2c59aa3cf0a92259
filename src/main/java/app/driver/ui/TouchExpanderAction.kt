package app.driver.ui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Run before the first draw of the details expander. Kind 0 widens the expander's touch area by
 * its own height above and below, so the thin handle is easy to grab.
 */
class TouchExpanderAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        val parent = view.parent as? View ?: return
        val area = Rect()
        view.getHitRect(area)
        area.top -= view.height
        area.bottom += view.height
        parent.touchDelegate = TouchDelegate(area, view)
    }
}
