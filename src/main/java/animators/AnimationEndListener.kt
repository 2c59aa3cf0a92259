package animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import app.presentation.view.RateTripDoneView

/**
 * End listener of an Animator; kind picks what runs when it ends. Kind 1: the rating page has
 * collapsed, so its done button grows back in over the page's expand duration.
 */
class AnimationEndListener(@JvmField val target: Any?, @JvmField val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> {
                val page = target as RateTripDoneView
                val button = page.doneButton
                button.scaleX = 0f
                button.visibility = View.VISIBLE
                ObjectAnimator.ofFloat(button, View.SCALE_X, 0f, 1f)
                    .setDuration(page.expandDuration.toLong())
                    .start()
            }
            else -> throw IllegalStateException("Unknown animation end kind $kind")
        }
    }
}
