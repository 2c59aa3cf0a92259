package app.dispatch6;

import app.reactive.Maybe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Payment methods saved on the device, by destination.
 */
public class MethodStore {
    public final ConcurrentHashMap<Object, Object> methods = new ConcurrentHashMap<>();

    /**
     * The saved methods of the given destinations, as one map from destination to methods.
     */
    public Loaded load(List<?> destinations) {
        HashMap<Object, Object> found = new HashMap<>();
        for (Object destination : destinations) {
            Object saved = methods.get(destination);
            if (saved != null) {
                found.put(destination, saved);
            }
        }
        return new Loaded(found);
    }

    /**
     * The result of one load.
     */
    public static final class Loaded {
        public final Map<Object, Object> entries;

        public Loaded(Map<Object, Object> entries) {
            this.entries = entries;
        }

        public Maybe firstResult() {
            return Maybe.just(entries);
        }
    }
}
