package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size modifiers of the composed screens. Sizes are in dp.
 */
object c_2 {
    /** Fills the whole available width. */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Fills the whole available width and height. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** The modifier with an exact height. */
    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** The modifier with an exact width and height. */
    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** The modifier with the given padding around its content. */
    @JvmStatic
    fun e(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
