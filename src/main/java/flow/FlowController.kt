package flow

/**
 * Drives a multi-step flow: validator checks the items a step loads, stepStore keeps the steps
 * already taken.
 */
open class FlowController(
    @JvmField val validator: Any?,
    @JvmField val stepStore: Any?,
)
