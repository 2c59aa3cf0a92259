package app.driverdata

/**
 * The driver's own orders as the main screen shows them: the latest list first, then every
 * change.
 */
class DriverOrdersSource {
    @JvmField
    val orders: m70.b_2<Any> = m70.b_2.F(emptyList<Any>())

    fun observe(): m60.m = orders
}
