package j4

import androidx.compose.ui.text.font.FontFamily

/**
 * The font family of a text style: [kind] 0 takes the given generic family as it is.
 */
class i_2(@JvmField val kind: Int, @JvmField val source: f_2) {

    val family: FontFamily
        get() = source.family
}
