package orderpush

/** A subscriber to order pushes, with the tracker of the pushes it expects. */
class PushSubscription(@JvmField val tracker: OrderPushTracker)
