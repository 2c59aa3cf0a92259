package app.drivers

/**
 * The driver's current jobs; [items] holds the latest list.
 */
class JobsRepository {
    @JvmField
    val items: m70.b_2<Any> = m70.b_2.F(emptyList<Any>())
}
