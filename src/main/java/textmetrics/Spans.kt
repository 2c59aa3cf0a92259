package textmetrics

import android.text.Spanned

/** Span queries on styled text. */
object Spans {
    /** True when any span of the given type lies anywhere in the text. */
    @JvmStatic
    fun hasSpan(text: Spanned, type: Class<*>): Boolean =
        text.nextSpanTransition(-1, text.length, type) != text.length
}
