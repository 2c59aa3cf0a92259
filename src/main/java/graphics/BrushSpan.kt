package graphics

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ShaderBrush
import geometry.PackedSize

/**
 * Paints the text it covers with a shader brush, at [alpha] (NaN keeps the paint's). The layout
 * stores the text's size in [sizeState]; until it is known and not empty no shader is set.
 */
class BrushSpan(@JvmField val brush: ShaderBrush, @JvmField val alpha: Float) : CharacterStyle(), UpdateAppearance {

    @JvmField
    val sizeState: MutableState<Any?> = mutableStateOf(PackedSize(PackedSize.UNSPECIFIED))

    override fun updateDrawState(paint: TextPaint) {
        if (!alpha.isNaN()) {
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
        }
        val size = sizeState.value as PackedSize
        paint.shader = if (size.packedValue != PackedSize.UNSPECIFIED && !PackedSize.isEmpty(size.packedValue)) {
            brush.createShader(size.toSize())
        } else {
            null
        }
    }
}
