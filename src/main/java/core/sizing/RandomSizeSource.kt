package core.sizing

/**
 * Picks a size at random, leaving room for the given overhead.
 */
interface RandomSizeSource {
    fun pickRandom(estimatedOverhead: Int): Int
}
