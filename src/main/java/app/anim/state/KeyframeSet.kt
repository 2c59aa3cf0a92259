package app.anim.state

/** A value (or velocity) of several float components that animate together, such as x and y. */
class KeyframeSet(size: Int) {
    private val values = FloatArray(size)

    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]

    fun set(index: Int, value: Float) {
        values[index] = value
    }

    /** A new set of the same size with every component at 0. */
    fun newVector(): KeyframeSet = KeyframeSet(values.size)
}
