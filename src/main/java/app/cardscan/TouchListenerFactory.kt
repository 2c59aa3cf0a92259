package app.cardscan

import android.view.MotionEvent
import android.view.View

/**
 * A touch listener that calls onRelease with the view and the event when a touch on the view is
 * released; it keeps every touch, so the release reaches it.
 */
class TouchListenerFactory(private val onRelease: (View, MotionEvent) -> Unit) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            onRelease(view, event)
        }
        return true
    }
}
