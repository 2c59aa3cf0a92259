package app.order3

import app.api.DriverState
import app.mainevents.MainEvent
import app.statuses.OrderStatuses
import app.trips.Job
import app.trips.Trip

/**
 * The main screen presenter's stream callbacks: [kind] picks what a value that arrives does to
 * [presenter]. The kinds are the numbers DriverMainPresenter subscribes them with.
 */
class MainConsumer(@JvmField val presenter: DriverMainPresenter, @JvmField val kind: Int) :
    p60.f_2<Any?>, p60.h_2<Any?, Any?> {

    /**
     * Kinds 26 and 27 run once an onboarding was accepted (drive-me-home, bubble) and give what
     * runs next; the onboarding no longer holds the other one back.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            26 -> {
                presenter.onboardingInProgress = false
                presenter.onboardingPending = false
            }
            // guess: nothing else opens after the bubble onboarding
            27 -> presenter.onboardingInProgress = false
            else -> throw IllegalStateException("Main consumer kind $kind maps nothing")
        }
        return m60.a_2.g()
    }

    override fun accept(value: Any?) {
        val p = presenter
        when (kind) {
            // guess: once the driver went online, a driver without channels is told so
            0 -> p.checkChannels(true)
            // the active orders: a pending order shows on the notification badge
            1 -> {
                p.hasPendingOrder = !(value as Collection<*>).isEmpty()
                p.updateNotificationBadge()
            }
            // guess: an order update only refreshes the badge
            2 -> p.updateNotificationBadge()
            // a trip's new state: a running trip is kept by id, one that is over is dropped, and
            // the back-to-trip control follows it
            3 -> if (value is Trip) {
                if (OrderStatuses.inProgress.contains(value.status())) p.runningOrders[value.id()] = value
                else p.runningOrders.remove(value.id())
                p.updateBackToTrip()
            }
            // guess: a trip event re-checks the back-to-trip control
            4 -> p.updateBackToTrip()
            // the connection: the online switch takes input only while connected
            5 -> p.sendValue(MainEvent.SET_DRIVER_ONLINE_STATE_ENABLED, value)
            // the channels changed: the no-channels dialog shows once
            6 -> p.checkChannels(!p.noChannelsShown)
            // guess: a drivers-control status that is a flag goes to its switch
            7 -> if (value is Boolean) p.sendValue(MainEvent.SET_DRIVERS_CONTROL_VALUE, value)
            // the first load of offers and trips: the running trips are known from now on
            8 -> {
                for (trip in value as Collection<*>) {
                    if (trip is Trip) {
                        p.runningOrders[trip.id()] = trip
                    }
                }
                p.ordersLoaded = true
                p.updateBackToTrip()
            }
            // the jobs the driver can take: counted apart as active and scheduled
            9 -> {
                p.activeJobs.clear()
                p.scheduledJobs.clear()
                for (job in value as Collection<*>) {
                    if (job is Job) {
                        if (job.isAvailable()) p.activeJobs.add(job) else p.scheduledJobs.add(job)
                    }
                }
                p.updateJobsCount()
            }
            // today's statistics
            10 -> p.sendValue(MainEvent.SET_TRIP_SUMMARY, value)
            // guess: the rush-hour state shows as the header's progress
            11 -> p.sendValue(MainEvent.SHOW_HEADER_PROGRESS, value)
            // the traffic layer changed its state
            12 -> p.sendValue(MainEvent.SET_TRAFFIC_STATE, value)
            // guess: the system does not let the app notify; it is only logged
            13 -> p.logger.warn("Notifications are disabled for the app")
            // guess: a profile change re-checks the balance warning
            14 -> p.checkBalance()
            // guess: a document change re-checks the onboarding
            15 -> p.showOnboardingIfNeeded()
            // the inbox messages; unread ones light the badge
            16 -> {
                p.sendValue(MainEvent.SET_MESSAGES, value)
                p.hasUnreadNotifications = !(value as Collection<*>).isEmpty()
                p.updateNotificationBadge()
            }
            // the driver's state from the server
            17 -> if (value is DriverState) {
                p.driverState = value
                p.sendValue(MainEvent.SET_DRIVER_ONLINE_STATE, value != DriverState.OFFLINE)
            }
            // the remote config changed: the heatmap and drivers controls follow it
            18 -> {
                p.updateHeatmapVisibility()
                p.updateDriversControlVisibility()
            }
            // a trip changed: the back-to-trip control follows it
            19 -> p.updateBackToTrip()
            // guess: a service status change re-checks the server time
            20 -> p.checkServerTime()
            // guess: the driver's orders re-check the channels
            21 -> p.checkChannels(false)
            // the online switch's state
            22 -> p.sendValue(MainEvent.SET_DRIVER_ONLINE_STATE, value)
            // heatmap points reached the map: the layer shows while the heatmap is on
            23 -> p.trafficState?.layer?.shown = p.heatmapEnabled
            // loading the heatmap failed: it is switched off
            24 -> {
                p.heatmapEnabled = false
                p.sendValue(MainEvent.SET_HEATMAP_STATE, false)
                p.stopHeatmap()
            }
            25 -> p.sendValue(MainEvent.SHOW_HEATMAP_PROGRESS, value)
            28 -> p.sendValue(MainEvent.SHOW_DRIVERS_PROGRESS, value)
            29 -> p.sendValue(MainEvent.SET_DRIVERS_CONTROL_VALUE, value)
            else -> throw IllegalStateException("Unknown main consumer kind $kind")
        }
    }
}
