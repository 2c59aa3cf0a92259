package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import java.util.function.Consumer

/**
 * Lets a callback describe a view to accessibility services.
 */
object ViewAccessibilityHelper {

    /**
     * Sets the view's accessibility delegate: each time the view's node info is built, the
     * callback gets it to fill in.
     */
    @JvmStatic
    fun attach(view: View, onNodeInfo: Consumer<in AccessibilityNodeInfo>) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                onNodeInfo.accept(info)
            }
        }
    }
}
