package app.adapters

/**
 * Hands a trip screen's services (holder, a ServiceBundleHolder) to one user; kind names the user:
 * 26 the requests about the order's route, 27 the tracking panel's events.
 */
class ServiceAdapter(@JvmField val holder: Any, @JvmField val kind: Int)
