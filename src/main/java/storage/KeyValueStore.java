package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept by key in a preferences file (editor writes them), and the subjects of the keys
 * someone follows: whoever writes a key hands the new value to its subject.
 */
public final class KeyValueStore {
    public final KeyValueStorage editor;
    public final Map<String, subjects.ValueSubject> subjects = new ConcurrentHashMap<>();

    public KeyValueStore(KeyValueStorage editor) {
        this.editor = editor;
    }
}
