package geometry

import androidx.compose.ui.geometry.Size

/**
 * A width and height packed into one long: the width's float bits in the high 32 bits, the
 * height's in the low 32. [UNSPECIFIED] is the packed value of a size not known yet.
 */
class PackedSize(@JvmField val packedValue: Long) {

    val width: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val height: Float get() = Float.fromBits(packedValue.toInt())

    fun toSize(): Size = Size(width, height)

    override fun equals(other: Any?): Boolean = other is PackedSize && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        const val UNSPECIFIED: Long = 9205357640488583168L

        /** Whether the packed size has no area: a width or height of zero or less. */
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean =
            Float.fromBits((packedValue shr 32).toInt()) <= 0f || Float.fromBits(packedValue.toInt()) <= 0f
    }
}
