package animators

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Applies each frame of a ValueAnimator to a view; kind picks the property. Kind 8 sets the top
 * margin (a Float in px), kind 9 the text colour (an Int colour).
 */
class UpdateListener(@JvmField val view: View, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            8 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = (animation.animatedValue as Float).toInt()
                view.layoutParams = params
            }
            9 -> (view as TextView).setTextColor(animation.animatedValue as Int)
            else -> throw IllegalStateException("Unknown update kind $kind")
        }
    }
}
