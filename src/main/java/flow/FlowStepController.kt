package flow

/**
 * The flow controller of one step screen; it finds its step in the step store.
 */
class FlowStepController(validator: Any?, stepStore: Any?) : FlowController(validator, stepStore)
