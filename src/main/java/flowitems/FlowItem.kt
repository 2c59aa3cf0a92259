package flowitems

import entries.FlowEntry

/**
 * A list item of a flow screen: the entry it shows, with the screen's presenter and formatter.
 * kind is the item's view type.
 */
class FlowItem(
    @JvmField val presenter: Any?,
    @JvmField val formatter: Any?,
    @JvmField val entry: FlowEntry,
    @JvmField val kind: Int,
)
