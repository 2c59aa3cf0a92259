package driver.bubble

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class BubbleSlideAnimator(
  private val bubble: DriverBubbleWindow,
  private val startX: Int,
  private val endX: Int
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Apply the animation fraction to the layout parameters, and apply those parameters.
    val animatedFraction = animation.animatedFraction
    val updatedParameters = bubble.layoutParams
    // Linear step from startX to endX, e.g. startX 0, endX 900, fraction 0.5 gives x 450. Only x
    // changes; y keeps its value.
    updatedParameters.x = ((endX - startX) * animatedFraction + startX).toInt()
    val windowManager = bubble.windowManager
    val viewToChange: ViewGroup = bubble.bubbleLayout()

    // Only update the layout while the bubble is not hidden.
    if (bubble.state !== BubbleState.HIDDEN) {
      windowManager.updateViewLayout(viewToChange, updatedParameters)
    }
  }
}
