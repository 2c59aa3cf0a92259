package push

import app.listeners.ListenerRegistry

/**
 * Hands each incoming push to the order-push subscriptions registered in [subscriptions] (keyed by
 * orderpush.PushSubscription); a push none of them takes goes to [fallback], when one is set.
 */
class PushDispatcher {
    @JvmField
    val subscriptions = ListenerRegistry()

    @JvmField
    var fallback: PushListener? = null
}
