package features

/**
 * A feature of the app that the server may switch on for a driver, by its key.
 */
data class Feature(val key: String)
