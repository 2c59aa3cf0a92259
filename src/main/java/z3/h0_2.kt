package z3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import c4.k_2
import j4.i_2

/**
 * A text style as the app's Java style tables build it; [style] is the Compose TextStyle. The int
 * masks say which arguments are left at their defaults, as in a Kotlin default-argument call.
 */
class h0_2(@JvmField val style: TextStyle) {

    /** A style with only the font family set. */
    constructor(fontFamily: i_2, mask: Int) : this(
        TextStyle(fontFamily = if (mask and FAMILY == 0) fontFamily.family else null)
    )

    companion object {
        private const val FONT_SIZE = 1 shl 1
        private const val FONT_WEIGHT = 1 shl 2
        private const val FAMILY = 1 shl 5
        private const val LETTER_SPACING = 1 shl 7
        private const val LINE_HEIGHT = 1 shl 17

        /**
         * A copy of [base] with the size, weight, letter spacing and line height (packed text
         * units) that [mask] marks as given; the two object arguments are unused (always null).
         */
        @JvmStatic
        fun a(
            base: h0_2,
            fontSize: Long,
            fontWeight: k_2?,
            unused1: Any?,
            letterSpacing: Long,
            lineHeight: Long,
            unused2: Any?,
            mask: Int,
        ): h0_2 {
            val old = base.style
            return h0_2(
                old.copy(
                    fontSize = if (mask and FONT_SIZE == 0) unpack(fontSize) else old.fontSize,
                    fontWeight = if (mask and FONT_WEIGHT == 0) fontWeight?.weight else old.fontWeight,
                    letterSpacing = if (mask and LETTER_SPACING == 0) unpack(letterSpacing) else old.letterSpacing,
                    lineHeight = if (mask and LINE_HEIGHT == 0) unpack(lineHeight) else old.lineHeight,
                )
            )
        }

        /** A packed text unit (type in bits 32-39, float value in the low 32 bits) as a TextUnit. */
        private fun unpack(packed: Long): TextUnit {
            val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            return when (packed and 0xFF00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
