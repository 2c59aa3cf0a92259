package app.driver.screen

/**
 * Widgets of the on-the-way screen that its controller drives: the tracking widget's toggle and
 * panel (screen-model widgets, there from the start; the page's views follow them).
 */
class DriverOnTheWayWidgets {
    @JvmField
    val trackingWidget = TrackingWidget()

    class TrackingWidget {
        @JvmField
        var toggle: Any? = app.widgets.ToggleView()

        @JvmField
        var panel: Any? = app.widgets.PanelView()
    }
}
