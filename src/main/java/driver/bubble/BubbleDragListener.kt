package driver.bubble

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Touch listener that handles the bubble moving (by calling
 * [WindowManager.updateViewLayout]) and the settling of the bubble at the nearest screen side
 * (using an animation with [BubbleSlideAnimator]).
 */
internal class BubbleDragListener(private val bubble: DriverBubbleWindow) :
    View.OnTouchListener {
    /** The screen bounds in which the bubble can be placed.  */
    private val movementBounds = Rect()

    /** Distance a touch can wander before we think the user is attempting a drag.  */
    private val touchSlop: Int

    private var lastTouchX = 0

    private var lastTouchY = 0

    private var offsetX = 0f

    private var offsetY = 0f

    private var movedBeyondSlop = false

    init {
        val res = bubble.context.resources
        touchSlop = res.getDimensionPixelOffset(
            DriverBubbleWindow.touchSlopDimenRes
        )
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Ignore touches while the root view is visible or the bubble is animating to the edge.
        val layoutParams = bubble.layoutParams
        // While the root view is shown or the snap animation runs, every touch is consumed and any
        // drag in progress is forgotten.
        if (bubble.rootView().visibility == View.VISIBLE || bubble.isAnimatingToEdge) {
            movedBeyondSlop = false
            return true
        }

        // Bounds are re-read on every event, so a changed screen size takes effect at once.
        bubble.fillScreenBounds(movementBounds)
        val viewWidth = v.width
        val viewHeight = v.height
        // Shrink the bounds by the view size so the whole bubble stays on screen. A 1080-wide
        // screen and a 150-wide view allow x from 0 to 930.
        movementBounds.right -= viewWidth
        movementBounds.bottom -= viewHeight

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Moves are measured from the window position and raw touch point recorded here.
                lastTouchX = layoutParams.x
                lastTouchY = layoutParams.y
                offsetX = event.rawX
                offsetY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (movedBeyondSlop) {
                    movedBeyondSlop = false
                    // Position the bubble based on the nearest side.
                    val currentScreenBounds = Rect()
                    bubble.fillScreenBounds(currentScreenBounds)
                    val screenWidth = currentScreenBounds.width()
                    val screenHeight = currentScreenBounds.height()
                    val bubbleWidth = bubble.bubbleLayout().width
                    val bubbleRightBorderOffset = layoutParams.x + bubbleWidth / 2
                    // Compare the bubble centre with the screen centre. With screen 1080, bubble
                    // 200 and x 300, the centre is 400 ≤ 540, so it snaps to x 0. With x 500 the
                    // centre is 600, so it snaps to 880.
                    val toLeft = bubbleRightBorderOffset <= screenWidth / 2
                    val xEnd = if (toLeft) 0 else screenWidth - bubbleWidth
                    bubble.normalizedX = if (toLeft) 0f else 1f
                    // y is stored as a fraction of the screen height. normalizedY keeps the raw
                    // ratio, but the saved value is clamped to 0..1.
                    val screenBottomHeight = layoutParams.y.toFloat() / screenHeight
                    bubble.normalizedY = screenBottomHeight
                    bubble.context.getSharedPreferences(
                        "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putFloat(
                            "DRIVER_BUBBLE_X_NORMALIZED",
                            bubble.normalizedX.coerceIn(0f, 1f)
                        )
                        .putFloat(
                            "DRIVER_BUBBLE_Y_NORMALIZED",
                            screenBottomHeight.coerceIn(0f, 1f)
                        )
                        .apply()

                    // Mark the bubble as animating to the edge and re-anchor its frame.
                    bubble.isAnimatingToEdge = true
                    val frameLayoutParams =
                        bubble.frameLayout().layoutParams as FrameLayout.LayoutParams
                    frameLayoutParams.gravity = Gravity.BOTTOM or (if (toLeft) Gravity.RIGHT else
                        Gravity.LEFT
                        )
                    bubble.bubbleLayout()
                        .animate()
                        .setDuration(500)
                        .setInterpolator(DriverBubbleWindow.snapInterpolator)
                        .setUpdateListener(
                            BubbleSlideAnimator(
                                bubble,
                                (layoutParams.x),
                                xEnd,
                            )
                        )
                        .withEndAction {
                            // Touches are accepted again only after the slide finishes.
                            bubble.isAnimatingToEdge = false
                        }
                        .start()
                } else {
                    // A touch that never passed the slop counts as a tap.
                    v.performClick()
                }

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - offsetX
                val deltaY = event.rawY - offsetY

                // Only start dragging if the movement is > touch slop.
                if (!movedBeyondSlop) {
                    // Movement within the slop on both axes is left unconsumed, so the gesture can
                    // still end as a click.
                    if (!(abs(deltaX) > touchSlop) && !(abs(deltaY) > touchSlop)) {
                        // Not beyond touch slop so ignore.
                        return false
                    }

                    // Set beyond touch slop so we perform the move and don't check again.
                    movedBeyondSlop = true
                }

                // Position the bubble.
                val xAbs = (lastTouchX + deltaX).toInt()
                val yAbs = (lastTouchY + deltaY).toInt()
                // Clamp to the shrunken bounds so dragging cannot push the bubble off screen.
                val newX = xAbs.coerceIn(movementBounds.left, movementBounds.right)
                val newY = yAbs.coerceIn(movementBounds.top, movementBounds.bottom)
                layoutParams.x = newX
                layoutParams.y = newY
                bubble.windowManager.updateViewLayout(bubble.bubbleLayout(), layoutParams)
                return true
            }

            else -> {}
        }
        // Other actions, such as ACTION_CANCEL, are not consumed and leave the drag state
        // unchanged.
        return false
    }
}
