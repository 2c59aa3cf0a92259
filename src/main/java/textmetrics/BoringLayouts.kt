package textmetrics

import android.text.BoringLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import androidx.annotation.RequiresApi

/**
 * The API 33 boring-layout check, which honours the text direction instead of treating every
 * right-to-left text as not boring.
 */
object BoringLayouts {
    /** The metrics of a single-line text, or null when the text needs a full layout. */
    @JvmStatic
    @RequiresApi(33)
    fun isBoring(text: CharSequence, paint: TextPaint, direction: TextDirectionHeuristic): BoringLayout.Metrics? =
        BoringLayout.isBoring(text, paint, direction, false, null)
}
