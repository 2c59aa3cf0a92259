package boxes

/**
 * Two values filled in after construction, such as the options and the outcome of a logged
 * detection. [kind] tells the readers what the pair holds; [complete] whether it is final.
 */
class PairBox(@JvmField val kind: Int, @JvmField val complete: Boolean) {
    @JvmField
    var left: Any? = null

    @JvmField
    var right: Any? = null
}
