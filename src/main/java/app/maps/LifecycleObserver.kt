/*
 * Runs the task on every resume. On destroy it raises the shared destroyed flag, cancels any
 * posted run and detaches the layout listener from each view.
 */
package app.maps

import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleObserver(
    val runnable: Runnable,
    val destroyed: Ref.BooleanRef,
    val handler: Handler,
    val views: List<View>,
    val listener: LayoutListener
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                runnable.run()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // LayoutListener reads this flag, so layouts after destroy neither run nor post
                // the task.
                destroyed.element = true
                handler.removeCallbacks(runnable)
                views.forEach {
                    it.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            else -> {}
        }
    }
}
