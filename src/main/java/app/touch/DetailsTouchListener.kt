package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.lanviren.taxi.driver.platform.view.SlideToActionView

/**
 * Hands the touches of the offer's touch expander to the view under them: a gesture that starts
 * within threshold pixels above the action slider (or on it) goes to the slider, any other to the
 * details scroll. The whole gesture stays with the view chosen on ACTION_DOWN.
 */
class DetailsTouchListener(
    private val threshold: Float,
    private val details: ScrollView,
    private val slider: SlideToActionView,
) : View.OnTouchListener {

    private var target: View? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val sliderTop = IntArray(2).also { slider.getLocationOnScreen(it) }[1]
            target = if (event.rawY >= sliderTop - threshold) slider else details
        }
        val receiver = target ?: return false
        // The event is moved into the receiver's own coordinates before it is handed on.
        val from = IntArray(2).also { view.getLocationOnScreen(it) }
        val to = IntArray(2).also { receiver.getLocationOnScreen(it) }
        val copy = MotionEvent.obtain(event)
        copy.offsetLocation((from[0] - to[0]).toFloat(), (from[1] - to[1]).toFloat())
        val handled = receiver.dispatchTouchEvent(copy)
        copy.recycle()
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            target = null
        }
        return handled
    }
}
