package app.appstate

import app.api.OrderStatus
import app.driverdata.TripRepository
import app.errors.ErrorReporter
import app.order3.DriverMainPresenter
import app.statuses.OrderStatuses

/**
 * The main screen's app state, numbered as app.order.OrderStatusTracker numbers the work states:
 * 1 no order, 2 on the way to the trip, 3 an active order, 4 a finished one. setState records a
 * new state in repository.store, whose stream the presenter follows (AppStateHandler kinds 0 and
 * 3); statusSource gives the running trips as their states change. The presenter's observers of
 * these go to disposables, which it clears in onDestroy; wrong state changes go to errorReporter.
 */
class AppStateController(
    @JvmField val presenter: DriverMainPresenter,
    @JvmField val errorReporter: ErrorReporter
) {
    @JvmField
    val disposables = n60.b_2(0)

    @JvmField
    val repository = Repository()

    @JvmField
    val statusSource = StatusSource(presenter.tripRepository)

    /** The state last set; 1 (no order) until one is set. */
    @JvmField
    var currentState = 1

    fun setState(state: Int) {
        currentState = state
        repository.store.states.onNext(state)
    }

    /** The state a trip's status puts the driver in: 3 while it is under way, else 4 (finished). */
    fun stateOf(status: OrderStatus?): Int =
        if (OrderStatuses.inProgress.contains(status) && !OrderStatuses.needsAttention.contains(status)) 3 else 4

    /** Where the app state is kept. */
    class Repository {
        @JvmField
        val store = Store()
    }

    /** The app state: the latest value set first (nothing until one is set), then every change. */
    class Store {
        @JvmField
        val states: m70.b_2<Any> = m70.b_2.E()

        fun observe(): m60.m = states
    }

    /** The running trips: observe() gives each trip as its state changes. */
    class StatusSource(@JvmField val trips: TripRepository) {
        fun observe(): m60.m = trips.tripStates()
    }
}
