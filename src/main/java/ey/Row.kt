package ey

/**
 * A row of a list section; section is the section it was added to, null before that.
 */
class Row(@JvmField val value: Any?) {
    @JvmField
    var section: Any? = null
}
