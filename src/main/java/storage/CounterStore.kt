package storage

import android.content.SharedPreferences

/**
 * Counters kept by key in preferences; a missing key reads as 0.
 */
class CounterStore(private val prefs: SharedPreferences) {
    fun read(key: String): Long = prefs.getLong(key, 0L)

    fun write(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
