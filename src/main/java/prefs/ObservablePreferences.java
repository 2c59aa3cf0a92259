package prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences that can be watched: the values live in backend; a key someone watches has a live
 * subject in subjectsByKey, which a writer sends the new value to.
 */
public final class ObservablePreferences {
    public final keyvalue.KeyValueStore backend;
    public final Map<String, subjects.ValueSubject> subjectsByKey = new HashMap<>();

    public ObservablePreferences(keyvalue.KeyValueStore backend) {
        this.backend = backend;
    }
}
