package app.bottombar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.views.BaseModalActivity
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Shows the bars that slide in at the bottom of a modal activity (the no-internet bar), one at a
 * time, inside the activity's coordinator layout. Over a bottom sheet the bars are animated.
 */
class BottomBarManager(
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val activity: BaseModalActivity,
    @JvmField val isAnimated: Boolean,
) {
    /** The bar now shown, if any. */
    var shownBar: BaseTransientBottomBar<*>? = null

    /** Shows bars for this manager; bars go through it so a new one replaces the old. */
    val host: BottomBarManager
        get() = this

    /**
     * Replaces the bar now shown with [bar]; [onDismiss] runs when the driver dismisses it (a
     * swipe), not when the app hides it, a newer bar replaces it or its page goes.
     */
    fun showModal(bar: BaseTransientBottomBar<*>, onDismiss: Runnable?) {
        shownBar?.dismiss()
        shownBar = bar
        @Suppress("UNCHECKED_CAST")
        (bar as BaseTransientBottomBar<BaseTransientBottomBar<*>>).addCallback(DismissCallback(this, bar, onDismiss))
        bar.show()
    }

    /** Hides the bar now shown. */
    fun dismiss() {
        shownBar?.dismiss()
    }

    /** Same as dismiss, under the name the progress screens use. */
    fun hide() {
        dismiss()
    }

    private class DismissCallback(
        val manager: BottomBarManager,
        val bar: BaseTransientBottomBar<*>,
        val onDismiss: Runnable?,
    ) : BaseTransientBottomBar.BaseCallback<BaseTransientBottomBar<*>>() {
        override fun onDismissed(transientBottomBar: BaseTransientBottomBar<*>?, event: Int) {
            if (manager.shownBar === bar) {
                manager.shownBar = null
            }
            if (event == DISMISS_EVENT_SWIPE) {
                onDismiss?.run()
            }
        }
    }
}
