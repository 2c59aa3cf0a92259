package effects

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

/**
 * How a scrollable area shows that it is pulled past its end: the glow colour (ARGB) and the
 * padding the glow is drawn inside, for the given context and density.
 */
class CompoundAction(
    val context: Context,
    val density: Density,
    val color: Int,
    val padding: PaddingValues,
)
