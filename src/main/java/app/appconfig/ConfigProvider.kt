package app.appconfig

/**
 * Holds the app configuration in force (an AppConfig: mode, features). [state] is replaced as a
 * whole when a new configuration arrives, so readers always see one consistent config.
 */
class ConfigProvider {
    @Volatile
    @JvmField
    var state: State = State(null)

    /** One configuration snapshot. */
    class State(@JvmField val config: Any?)
}
