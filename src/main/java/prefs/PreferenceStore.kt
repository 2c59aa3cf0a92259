package prefs

/** A store of string preferences: the stored value of a key (fallback when none) and writing one. */
interface PreferenceStore {
    fun getString(key: String, fallback: String?): String?

    fun putString(key: String, value: String)
}
