package bottombar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The content of a bottom bar shown over a screen: the bar's [layout] and the view group it is
 * shown in, [root] unless [attach] gives it a container of its own. [swipeable] lets the driver
 * swipe the bar away.
 */
class BarContent(
    @JvmField val root: ViewGroup,
    @JvmField val layout: View,
    @JvmField val swipeable: Boolean
) {
    @JvmField
    var parent: ViewGroup = root

    /**
     * Without a container the bar takes [params] (those of the view it sits by); with one, the
     * container is added to [root] with [params] and the bar is shown inside it.
     */
    fun attach(params: CoordinatorLayout.LayoutParams, container: FrameLayout?) {
        if (container == null) {
            layout.layoutParams = CoordinatorLayout.LayoutParams(params)
        } else {
            root.addView(container, params)
            parent = container
        }
    }
}
