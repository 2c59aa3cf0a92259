package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.graphics.Typeface
import fonts.FontWeightSpec

/**
 * Platform typeface styles for font weights and slants.
 */
object g1_2 {

    /**
     * Bold from weight 600 up, italic for slant 1.
     */
    @JvmStatic
    fun a(weight: FontWeightSpec, slant: Int): Int {
        val bold = weight.value >= 600
        val italic = slant == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
