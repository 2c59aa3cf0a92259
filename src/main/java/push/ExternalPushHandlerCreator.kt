package push

/**
 * Makes the handlers of pushes that come from outside the app's own channel; the app hands the
 * default one to its push handler factory when it starts.
 */
interface ExternalPushHandlerCreator
