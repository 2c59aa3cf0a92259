package tasks

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity

/**
 * Work run on a view once it is about to be drawn; kind picks it. 21: the select-on-map page's
 * confirm button has come into sight, so accessibility focus moves to it, once per page.
 */
class ViewTask(
    @JvmField val view: View,
    @JvmField val activity: MobileSelectOnMapActivity,
    @JvmField val button: View,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            21 -> {
                activity.isConfirmVisibleHandled = true
                button.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
            else -> throw IllegalStateException("Unknown task kind $kind")
        }
    }
}
