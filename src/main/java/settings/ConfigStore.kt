package settings

import config.ConfigValues

/**
 * A store of config values, such as the remote config: all of them by key, and each one as text.
 */
interface ConfigStore : ConfigValues {
    override fun getAll(): Map<String, String>

    /** The value of the key as text, or null when the config has no such value. */
    override fun getString(key: String): String? = getAll()[key]?.toString()
}
