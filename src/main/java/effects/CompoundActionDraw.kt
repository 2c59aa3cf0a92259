package effects

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

/**
 * Draws the overscroll glow of a CompoundAction: one edge effect per side, tinted with the
 * action's colour.
 */
class CompoundActionDraw(
    val context: Context,
    val density: Density,
    val color: Int,
    val padding: PaddingValues,
) {
    val top: EdgeEffect = edge()
    val bottom: EdgeEffect = edge()
    val left: EdgeEffect = edge()
    val right: EdgeEffect = edge()

    private fun edge(): EdgeEffect = EdgeEffect(context).also { it.color = color }
}
