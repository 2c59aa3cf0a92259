package fonts

/**
 * The weight of a font, from 1 to 1000; 400 is normal and 700 bold.
 */
data class FontWeightSpec(val value: Int) {
    companion object {
        @JvmField
        val NORMAL = FontWeightSpec(400)
    }
}
