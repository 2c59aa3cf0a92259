package orderpush

import app.errors.ErrorReporter
import cache.ExpiringMap
import model.OrderId

/**
 * Tracks order pushes for one subscription: the pushes it already expects ([pendingPushes], made on
 * first use), the order ids that came by push from outside ([as3DSecureExternalEvents]) and the
 * requests waiting for an order's push ([waiters], each a requests.PendingRequest). Pushes it
 * cannot read go to [errorReporter].
 */
class OrderPushTracker(@JvmField val errorReporter: ErrorReporter) {
    @JvmField
    val pendingPushes: Lazy<ExpiringMap> = lazy { ExpiringMap() }

    @JvmField
    val as3DSecureExternalEvents: MutableSet<OrderId> = LinkedHashSet()

    @JvmField
    val waiters = ExpiringMap()
}
