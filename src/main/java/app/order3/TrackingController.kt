package app.order3

import app.common.CustomerRepository
import app.driver.screen.DriverOnTheWayWidgets
import app.exec.MainExecutor
import app.geo.GeoLocation
import app.location.LocationTracker
import app.mapkit.MapPoint
import app.orders.Order
import app.session.DriverSession
import app.widgets.PanelView
import java.util.function.Supplier
import javax.inject.Provider

/**
 * The tracking panel of the trip screen. While its toggle is on it reads the driver's position
 * every pollInterval ms (every retryInterval ms while there is none yet) and keeps the last one
 * with its time; the panel opens while positions come in and closes when they stall for longer
 * than retryInterval twice over. pickup is where the trip starts; screenState supplies the
 * screen's state. poller pauses the polling (while the page is away) and releases it for good.
 */
class TrackingController(
    val widget: DriverOnTheWayWidgets.TrackingWidget,
    val pickup: MapPoint?,
    val screenState: Supplier<*>
) {
    /** The setting that offers tracking on the panel. */
    interface Preferences {
        fun isTrackingEnabled(): Boolean
    }

    lateinit var vehicleProvider: Provider<*>
    lateinit var driverSession: DriverSession
    lateinit var eventsProvider: Provider<*>
    var metricsProvider: Any? = null
    lateinit var preferences: Preferences
    var pollInterval: Long = 0L
    var retryInterval: Long = 0L
    lateinit var customerRepository: CustomerRepository
    lateinit var executor: MainExecutor
    lateinit var order: Order
    lateinit var presenter: AddressPresenter
    /** Whether positions are being polled; isTracking under the name Java callers read. */
    @JvmField var running = false
    var isTracking: Boolean
        get() = running
        set(value) { running = value }
    var lastPosition: GeoLocation? = null
    var lastPositionAt = 0L
    var released = false

    val pollTask: Runnable = Runnable { poll() }

    val poller = Poller()

    /** The poller as the source of positions, under the name the trip screen's detach uses. */
    @JvmField val source: Poller = poller

    /** The map updates of the panel, as the trip screen's detach resets them. */
    @JvmField val listener = Listener()

    inner class Listener {
        /** Stops updating the map (the presenter stops). */
        fun reset() {
            presenter.stop()
        }
    }

    inner class Poller {
        /** Stops polling until the next start. */
        fun pause() {
            executor.removeCallbacks(pollTask)
        }

        /** Same as pause. */
        fun stop() {
            pause()
        }

        /** Stops polling for good and forgets the last position. */
        fun release() {
            pause()
            released = true
            lastPosition = null
        }
    }

    fun start() {
        if (isTracking || released || !preferences.isTrackingEnabled()) return
        isTracking = true
        presenter.start()
        executor.execute(pollTask)
    }

    fun poll() {
        if (!isTracking) return
        val position = (driverSession.tracker as LocationTracker).lastLocation()
        if (position != null) {
            lastPosition = position
            lastPositionAt = customerRepository.now()
        }
        executor.postDelayed(pollTask, if (position != null) pollInterval else retryInterval)
    }

    /** A tick of the presenter: the panel is open while positions keep coming. */
    fun onTick(now: Long) {
        val fresh = lastPosition != null && now - lastPositionAt <= 2 * retryInterval.coerceAtLeast(pollInterval)
        (widget.panel as PanelView?)?.let { panel ->
            if (panel.expanded != fresh) panel.setExpanded(fresh)
        }
    }
}
