package app.ui

import android.view.View

/** Shows and hides views, fading them when animations are on. */
object ViewAnimations {

    private const val DURATION_MS = 200L

    /**
     * A hidden view keeps its space (INVISIBLE) when keepSpace is set, else it is GONE. A null view
     * is ignored.
     */
    @JvmStatic
    fun changeVisibility(view: View?, visible: Boolean, animate: Boolean, keepSpace: Boolean) {
        if (view == null) {
            return
        }
        val hidden = if (keepSpace) View.INVISIBLE else View.GONE
        view.animate().cancel()
        if (!animate) {
            view.alpha = 1f
            view.visibility = if (visible) View.VISIBLE else hidden
            return
        }
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(DURATION_MS).start()
        } else if (view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
                view.visibility = hidden
                view.alpha = 1f
            }.start()
        }
    }
}
