package driver.bubble

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import app.touch.DetailsTouchListener
import com.lanviren.taxi.driver.platform.view.SlideToActionView
import kotlin.math.abs

/**
 * The touches of the bubble offer's touch expander: a swipe to the left of more than
 * [swipeThreshold] pixels (more sideways than up or down) runs [onSwipeLeft] once per gesture;
 * every touch is also handed on to the slider or the details, as on the offer screen.
 */
internal class OfferTouchListener(
    private val swipeThreshold: Int,
    private val onSwipeLeft: Runnable,
    sliderThreshold: Float,
    details: ScrollView,
    slider: SlideToActionView,
) : View.OnTouchListener {
    private val forward = DetailsTouchListener(sliderThreshold, details, slider)
    private var downX = 0f
    private var downY = 0f
    private var swiped = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                swiped = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!swiped && dx < -swipeThreshold && abs(dx) > abs(dy)) {
                    swiped = true
                    onSwipeLeft.run()
                }
            }
        }
        return forward.onTouch(view, event)
    }
}
