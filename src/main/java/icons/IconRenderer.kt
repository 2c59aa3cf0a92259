package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Draws an icon from views that emit their composition by hand. */
object IconRenderer {
    /**
     * Draws [painter] described by [contentDescription] into [composer]. Bit 8 of [defaults] keeps
     * the default tint (the current content colour); otherwise [tint] is the packed colour.
     */
    @JvmStatic
    fun render(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            if (defaults and 8 != 0) {
                Icon(painter, contentDescription, modifier)
            } else {
                Icon(painter, contentDescription, modifier, Color(tint.toULong()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
