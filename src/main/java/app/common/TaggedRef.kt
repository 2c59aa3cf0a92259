package app.common

/**
 * A reference to one value, with the kind number its user gave it. Kind 29 wraps the output
 * stream a server event is written to.
 */
class TaggedRef(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
)
