package modifiers

import androidx.compose.ui.Alignment

/** Alignments of children within a box. */
object Alignments {
    /** Top start, where a box puts its children unless told otherwise. */
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart
}
