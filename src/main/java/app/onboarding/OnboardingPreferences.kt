package app.onboarding

import data.KeyValueStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers which onboarding pages the main screen has opened (drive-me-home, bubble) as string
 * preferences in the key-value store: a key is set once its page has opened.
 */
class OnboardingPreferences(keyValueStore: KeyValueStore) {
    @JvmField
    val store = Store(Storage(keyValueStore))

    /** The preferences, read by key. */
    class Store(@JvmField val storage: Storage) {
        /** Whether a value is stored under the key. */
        fun isSet(key: String): Boolean = storage.editor.readString(key) != null
    }

    /**
     * Where the values live (editor writes them), and the subjects of the keys someone follows:
     * whoever writes a key hands the new value to its subject.
     */
    class Storage(@JvmField val editor: KeyValueStore) {
        @JvmField
        val subjects: MutableMap<String, m60.o_2<Any>> = ConcurrentHashMap()
    }
}
