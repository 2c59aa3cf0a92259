package visual

import android.view.View

/**
 * Small view animations of the app's pages.
 */
object AnimationHelper {
    /**
     * Slides the view down by its own height while fading it out over [duration] ms, then hides
     * it (GONE) and puts it back in place for when it is shown again.
     */
    fun slideOut(view: View, duration: Int) {
        view.animate()
            .translationY(view.height.toFloat())
            .alpha(0f)
            .setDuration(duration.toLong())
            .withEndAction {
                view.visibility = View.GONE
                view.translationY = 0f
                view.alpha = 1f
            }
            .start()
    }
}
