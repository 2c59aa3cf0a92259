package app.order3

import app.common.CustomerRepository
import app.exec.MainExecutor

/**
 * Ticks for a part of the trip screen once a second on the main thread while started, and stamps
 * each tick with the time of repository; kind picks the owner. 0: the trip screen, whose swipe
 * countdown is shown again. 2: the tracking panel, whose polling is checked for a stall.
 */
class AddressPresenter(
    val owner: Any,
    val executor: MainExecutor,
    val repository: CustomerRepository,
    val kind: Int
) {
    var running = false
    var lastTick = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            lastTick = repository.now()
            when (kind) {
                0 -> (owner as DriverOnTheWayController).updateSwipeValue()
                else -> (owner as TrackingController).onTick(lastTick)
            }
            executor.postDelayed(this, 1000L)
        }
    }

    fun start() {
        if (running) return
        running = true
        executor.execute(tick)
    }

    fun stop() {
        running = false
        executor.removeCallbacks(tick)
    }
}
