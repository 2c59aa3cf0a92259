package state

import caches.ClearableStore

/**
 * What a signed-in session keeps, all of it dropped at sign-out: its subscriptions, two caches
 * and the store held in [storeHolder].
 */
class SessionCache(
    @JvmField val disposables: n60.b_2,
    @JvmField val primaryCache: MutableMap<Any?, Any?>,
    @JvmField val secondaryCache: MutableMap<Any?, Any?>,
    @JvmField val storeHolder: StoreHolder,
) {
    /** Holds the session's store; it is set once the session has one. */
    class StoreHolder {
        @JvmField
        var store: ClearableStore? = null
    }
}
