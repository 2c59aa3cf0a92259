package core

/**
 * Tags attached to a capture request, handed back with every image it produces.
 */
class TagBundle(tags: Map<String, Any?>) {
    @JvmField
    val tags: Map<String, Any?> = HashMap(tags)

    companion object {
        @JvmField
        val EMPTY = TagBundle(emptyMap())
    }
}
