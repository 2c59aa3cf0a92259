package app.wiring

import app.driverdata.DriverOrdersSource
import app.driverdata.OffersSource
import app.driverdata.TrafficSource
import app.driverdata.TripRepository
import app.holders.Holder
import app.profile.ProfileRepository
import app.routing.Router
import app.sos.SosCaller
import app.containers.Container
import app.time.Clock
import javax.inject.Provider

/**
 * What the main screen's presenter takes from the app graph: the driver's settings, routing, the
 * core services and the repositories and sources of the main screen. Providers give a new or
 * shared object on each get, as the graph defines.
 */
interface MainComponent {
    val routing: Routing
    val core: Core
    val configModule: ConfigModule
    val jobsProvider: Provider<*>
    val channelsProvider: Provider<*>
    val ordersProvider: Provider<*>
    val statisticsServiceProvider: Provider<*>
    val heatmapServiceProvider: Provider<*>
    val driversControlServiceProvider: Provider<*>
    val driversControlApiProvider: Provider<*>
    val onlineStateProvider: Provider<*>
    val futureOrderFormatterProvider: Provider<*>

    /** The driver's settings: traffic preferences, the driver settings and the config source. */
    fun settingsHolder(): SettingsHolder
    fun featureFlags(): Any
    fun serviceStatusHolder(): Holder
    fun tripRepository(): TripRepository
    fun trafficSource(): TrafficSource
    fun profileRepository(): ProfileRepository
    fun messagesHolder(): Holder
    fun driverOrdersSource(): DriverOrdersSource
    fun offersSource(): OffersSource
    fun settingsContainer(): Container

    /** The driver's session as the main screen follows it. */
    fun session(): Session

    /**
     * The driver's session: values kept while it lasts (storage), the streams of its events and
     * the server clock's offset from the device's.
     */
    interface Session {
        val storage: MutableMap<String, Any?>
        val driverEvents: m60.m
        val orderUpdates: m60.m
        val connectionChanges: m60.m
        val profileUpdates: m60.m
        val channels: m60.m
        val serverClock: tracking.TimeSyncer
    }

    /** The driver's settings as the main screen reads them. */
    interface SettingsHolder {
        /** Where the config comes from (a Holder of the remote config). */
        val configSource: Any

        fun trafficPreferences(): Any
        fun driverSettings(): app.api.DriverSettings
    }

    /** Where the main screen's navigation goes. */
    interface Routing {
        fun router(): Router
    }

    /** The core services every screen shares. */
    interface Core {
        val settingsStoreProvider: Provider<*>
        val calendarProvider: Provider<*>
        val trackerProvider: Provider<*>
        fun scheduler(): m60.s_2
        fun clock(): Clock
        fun sosCaller(): SosCaller
        fun keyValueStore(): data.KeyValueStore
    }

    /** Where the app config comes from. */
    interface ConfigModule {
        val configProvider: Any
    }

    companion object {
        private val BOUND = java.util.concurrent.ConcurrentHashMap<app.di.AppComponent, MainComponent>()

        /** Called by the app once its graph is built, before the main screen starts. */
        @JvmStatic
        fun bind(app: app.di.AppComponent, main: MainComponent) {
            BOUND[app] = main
        }

        /** The main component the app bound to its graph. */
        @JvmStatic
        fun of(app: app.di.AppComponent): MainComponent =
            BOUND[app] ?: throw IllegalStateException("No main component is bound to $app")
    }
}
