package app.driverdata

/**
 * The driver's running trips. [store] keeps the trips by id with a stream of changes; trip states
 * and trip events are streams of their own.
 */
class TripRepository {
    @JvmField
    val store = Store()

    fun tripStates(): m60.m = store.states

    fun tripEvents(): m60.m = store.events

    class Store {
        @JvmField
        val state = State()

        @JvmField
        val states: m70.b_2<Any> = m70.b_2.E()

        @JvmField
        val events = m70.h_2<Any>()
    }

    class State {
        @JvmField
        val trips = Trips()

        @JvmField
        val tripChanges = m70.h_2<Any>()
    }

    /**
     * Trips by id. p() gives a copy of the current values, safe to hand to another thread.
     */
    class Trips {
        @JvmField
        val byId = LinkedHashMap<Any, Any>()

        @Synchronized
        fun p(): List<Any> = ArrayList(byId.values)
    }
}
