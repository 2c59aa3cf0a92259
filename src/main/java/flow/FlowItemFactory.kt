package flow

/**
 * Makes the list items of a flow screen; each item gets the screen's presenter and formatter.
 */
class FlowItemFactory(
    @JvmField val presenter: Any?,
    @JvmField val formatter: Any?,
)
