package textspans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Letter spacing given in ems, which the paint takes as it is. */
class LetterSpacingEmSpan(val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
