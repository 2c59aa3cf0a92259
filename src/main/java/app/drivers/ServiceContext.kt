package app.drivers

/**
 * What the driver-map services read from the app: the session holder they send requests through
 * and the remote config that switches their features on.
 */
class ServiceContext(
    @JvmField val sessionHolder: Any?,
    @JvmField val remoteConfig: Any?
)
