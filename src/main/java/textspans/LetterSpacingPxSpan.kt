package textspans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Letter spacing given in pixels; the paint takes it in ems of its own text size. */
class LetterSpacingPxSpan(val letterSpacing: Float) : MetricAffectingSpan() {

    private fun apply(paint: TextPaint) {
        // A zero text size would give an infinite em value, so the spacing is left alone then.
        if (paint.textSize != 0f) {
            paint.letterSpacing = letterSpacing / paint.textSize
        }
    }

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)
}
