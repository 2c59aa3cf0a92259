package app.offsets

/**
 * Gives a map edge padding as a multiple of one offset: count 1 keeps one offset clear, 2 two,
 * 0 none.
 */
class OffsetFunction(val offset: Int, val count: Int) : () -> Int {
    override fun invoke(): Int = offset * count
}
