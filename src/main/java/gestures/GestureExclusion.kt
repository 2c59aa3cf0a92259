package gestures

import android.graphics.Rect
import android.os.Build
import android.view.View

/**
 * Keeps system back gestures off the view: its whole area is excluded from them (Android 10+),
 * taken at the next layout so that its current size counts.
 */
fun View.updateSystemGestureExclusionRects() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        post { systemGestureExclusionRects = listOf(Rect(0, 0, width, height)) }
    }
}
