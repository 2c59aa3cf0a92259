package app.driver

import app.logging.UserPropertyReporter

/**
 * Reports the driver's online status as an analytics user property, once a reporter is set.
 */
class DriverStatusTracker {
    @JvmField
    var propertyReporter: UserPropertyReporter? = null
}
