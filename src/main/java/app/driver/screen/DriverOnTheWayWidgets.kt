package app.driver.screen

/**
 * Widgets of the on-the-way screen that its controller drives. The tracking widget's toggle and
 * panel are set when the screen binds its views.
 */
class DriverOnTheWayWidgets {
    @JvmField
    val trackingWidget = TrackingWidget()

    class TrackingWidget {
        @JvmField
        var toggle: Any? = null

        @JvmField
        var panel: Any? = null
    }
}
