package status

import android.animation.ValueAnimator
import android.view.View

/**
 * A banner that pulses its view's background between two colours while the screen runs and a
 * result is awaited. update() starts or stops the pulse to match isRunning and waiting.
 */
class StatusBanner {
    var firstColor = 0
    var secondColor = 0
    var view: View? = null

    /** True between the screen's onStart and onStop. */
    var isRunning = false

    /** True while the waiting text is shown. */
    var waiting = false

    private var animator: ValueAnimator? = null

    fun update() {
        val target = view
        if (isRunning && waiting && target != null) {
            if (animator == null) {
                animator = ValueAnimator.ofArgb(firstColor, secondColor).apply {
                    duration = 1000L
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { target.setBackgroundColor(it.animatedValue as Int) }
                    start()
                }
            }
        } else {
            animator?.cancel()
            animator = null
        }
    }
}
