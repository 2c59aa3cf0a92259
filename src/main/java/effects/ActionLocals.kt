package effects

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The composition local that gives nodes the overscroll action of their place in the tree; null
 * when none is provided.
 */
object ActionLocals {
    @JvmField
    val current: ProvidableCompositionLocal<CompoundAction?> = compositionLocalOf { null }
}
