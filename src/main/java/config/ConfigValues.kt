package config

/**
 * Configuration values read by key as text.
 */
interface ConfigValues {
    /** The value of the key, or null when it is not set. */
    fun getString(key: String): String?

    /** Every value, by key. */
    fun getAll(): Map<String, String>
}
