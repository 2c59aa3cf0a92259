package locationpolicy

import app.model.Destination

/**
 * A location policy option the driver can turn on or off: the destination it applies to. Turning
 * it sends an ExpiryDate of that destination to LocationPolicyPresenter.eventSubject (see
 * dispatch.ActionDispatcher).
 */
class PolicyOption(@JvmField val destination: Destination)
