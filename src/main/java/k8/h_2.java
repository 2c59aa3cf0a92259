package k8;

import java.util.HashMap;

/** The options of one load, by name; a loader or transcoder reads the ones it knows. */
public final class h_2 {
    public final HashMap<String, Object> values = new HashMap<>();
}
