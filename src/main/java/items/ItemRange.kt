package items

/** A run of count adapter rows starting at position start, as a list view is told of changes. */
class ItemRange(@JvmField val start: Int, @JvmField val count: Int)
