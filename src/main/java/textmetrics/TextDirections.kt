package textmetrics

import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

/**
 * Maps the text direction numbers of the text layout (0 LTR, 1 RTL, 2 first strong LTR, 3 first
 * strong RTL, 4 any RTL, 5 locale) to the platform heuristics.
 */
object TextDirections {
    @JvmStatic
    fun forDirection(direction: Int): TextDirectionHeuristic = when (direction) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        // An unknown number falls back to the platform default for text views.
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
