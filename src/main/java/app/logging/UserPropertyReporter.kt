/*
 * Queues an analytics user-property update on the analytics worker's executor after passing the
 * value through StringTrimmer.truncate with a limit of 1024.
 */
package app.logging

import analytics.AnalyticsComponent
import tasks.AnalyticsTask
import tracking.AnalyticsClient
import app.money.StringTrimmer

class UserPropertyReporter(
    val component: AnalyticsComponent,
) {

    fun setUserProperty(property: String, value: String?) {
        val stringOrDefault = StringTrimmer.truncate(1024, value)
        val client = component.analytics.value as AnalyticsClient
        // A null from truncate is sent as the text "null".
        val storedValue = stringOrDefault ?: "null"
        val core = client.core
        core.worker.executor.execute(AnalyticsTask(core, property, storedValue, 1))
    }
}
