package viewtree

import android.view.View
import android.view.ViewTreeObserver
import java.util.function.Predicate

/**
 * Waits for global layout passes until the condition holds for the view, then stops listening and
 * runs the action once.
 */
class ConditionalLayoutListener(
    private val condition: Predicate<Any?>,
    private val view: View,
    private val action: Runnable,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!condition.test(view)) {
            return
        }
        // The observer may have been replaced since registration, so the view's current one is
        // asked.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action.run()
    }
}
