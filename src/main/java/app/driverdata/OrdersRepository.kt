package app.driverdata

/**
 * Orders offered to and held by the driver. [store] carries the offer API; the two streams give
 * the active orders and every order update.
 */
class OrdersRepository(offerApi: Any) {
    @JvmField
    val store = Store(offerApi)

    fun activeOrders(): m60.m = store.activeOrders

    fun orderUpdates(): m60.m = store.updates

    class Store(@JvmField val offerApi: Any) {
        @JvmField
        val activeOrders: m70.b_2<Any> = m70.b_2.F(emptyList<Any>())

        @JvmField
        val updates = m70.h_2<Any>()
    }
}
