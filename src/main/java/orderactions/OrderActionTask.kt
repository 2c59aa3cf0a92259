package orderactions

/**
 * An order details action run as a Completable's work (OrderDetailsPresenter runs it through
 * v60.f_2 kind 2); kind 0 refreshes the order's details.
 */
class OrderActionTask(@JvmField val actions: OrderActions, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> actions.refresh()
            else -> throw IllegalStateException("Unknown order action task kind $kind")
        }
    }
}
