/*
 * Publishes app-session user properties to analytics while attached to a service processor. attach
 * looks up the reporter, subscribes three observers to update, online-status and actor-event
 * streams, registers the foreground listener and starts a report loop that reposts itself on the
 * main looper every 30 seconds. detach undoes each of these steps. The foreground listener reads
 * analytics, context and logger from this object.
 */
package app.bubble

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.data.UpdatesProvider
import app.driver.online.OnlineStatusController
import app.format.DurationFormatter
import app.lifecycle.ProcessorComponent
import app.format.CardFormatter
import app.logging.UserPropertyReporter
import app.service.ServiceProcessor
import app.tracking.SessionUpdateConsumer
import app.tracking.TrackerCallback
import com.lanviren.taxi.driver.DriverApp
import integration.ServiceDispatcher

class AppSessionTracker(context: DriverApp) : ProcessorComponent {
    /**
     * Epoch milliseconds of the last location; 0 means none yet, and reportTimeWithoutLocations
     * then sends nothing.
     */
    var lastLocationAt: Long = 0
    /**
     * Non-null only between attach and detach; every reporting path checks it, so reports made
     * outside that window are skipped.
     */
    var analytics: UserPropertyReporter? = null
    val context: Context = context
    val logger: CardFormatter = CardFormatter.create(AppSessionTracker::class.java)
    val foregroundListener = ForegroundListener(this, 0)
    /**
     * Alive time is measured from construction, not from attach.
     */
    val startTime: Long = System.currentTimeMillis()
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    // Reports again and schedules the next report
    val reportRunnable = Runnable { reportAliveTime() }
    val disposables = n60.b_2(0)

    override fun detach(processor: ServiceProcessor) {
        disposables.e()
        analytics = null
        processor.removeForegroundObserver(foregroundListener)
        // Without this removal the loop would keep reposting itself after detach.
        handler.value.removeCallbacks(reportRunnable)
    }

    override fun attach(processor: ServiceProcessor) {
        val component = processor.component
        val onlineStatus = component.onlineStatusControllerProvider.get() as OnlineStatusController
        val dispatcher = component.serviceDispatcherProvider.get() as ServiceDispatcher

        analytics = processor.analyticsComponent.userPropertyReporterProvider.get() as UserPropertyReporter

        val actor = processor.serviceActor
        val updates = (dispatcher.target as UpdatesProvider).updates()
        val errorConsumer = r60.f_2.f

        val updatesObserver = u60.i_2(SessionUpdateConsumer(this), errorConsumer)
        updates.d(updatesObserver)

        val statusUpdates = onlineStatus.state.updates
        val statusObserver = u60.i_2(TrackerCallback(this, 27), errorConsumer)
        statusUpdates.d(statusObserver)

        val actorEvents = actor.events
        val actorObserver = u60.i_2(k30.h_2(this, 4), errorConsumer)
        actorEvents.d(actorObserver)

        // Kept together so the single dispose call in detach ends all three subscriptions.
        disposables.d(updatesObserver, statusObserver, actorObserver)

        processor.addForegroundObserver(foregroundListener)
        reportAliveTime()
    }

    fun reportAliveTime() {
        val reporter = analytics
        if (reporter != null) {
            // For example, startTime 1,000,000 and now 1,090,000 give 90,000 ms, which
            // DurationFormatter.DEFAULT then formats.
            val elapsed = System.currentTimeMillis() - startTime
            reporter.setUserProperty("APP_ALIVE_TIME", DurationFormatter.DEFAULT.format(elapsed))
            reportTimeWithoutLocations()
        }
        // Posted even when analytics is null, so the loop keeps running until detach; reports fall
        // at roughly 0, 30 and 60 seconds after attach.
        handler.value.postDelayed(reportRunnable, 30000L)
    }

    fun reportTimeWithoutLocations() {
        val reporter = analytics
        if (reporter != null && lastLocationAt != 0L) {
            val elapsed = System.currentTimeMillis() - lastLocationAt
            reporter.setUserProperty("APP_TIME_WITHOUT_LOCATIONS", DurationFormatter.DEFAULT.format(elapsed))
        }
    }
}
