package app.maps

import android.os.Handler
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * After each layout, runs the task at once if a layout was pending, otherwise posts it;
 * does nothing once the owner is destroyed.
 */
class LayoutListener(
    val handler: Handler,
    val runnable: Runnable,
    val destroyed: Ref.BooleanRef,
    val pendingLayout: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Each layout cancels any earlier posted run, so a burst of layouts leads to a single run.
        handler.removeCallbacks(runnable)
        if (!destroyed.element) {
            if (pendingLayout.element) {
                // Cleared before running, so a layout caused by the task itself posts instead of
                // running inline.
                pendingLayout.element = false
                runnable.run()
                return
            }
            handler.post(runnable)
        }
    }
}
