package analyticsbridge

import android.os.Bundle

/** Receives analytics events that another component (the crash reporter) wants recorded. */
interface AnalyticsSink {
    fun logAnalyticsEvent(bundle: Bundle)
}
