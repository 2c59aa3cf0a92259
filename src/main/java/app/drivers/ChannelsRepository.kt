package app.drivers

/**
 * The order channels the driver has chosen; [items] holds the latest list.
 */
class ChannelsRepository {
    @JvmField
    val items: m70.b_2<Any> = m70.b_2.F(emptyList<Any>())
}
