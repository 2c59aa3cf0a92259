package modifiers

import androidx.compose.ui.Modifier

/** The modifier that changes nothing, which other modifiers are chained onto. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
