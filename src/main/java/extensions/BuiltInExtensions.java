package extensions;

import java.util.Collections;
import java.util.Map;

/**
 * The extensions the built-in declarations' metadata may carry, by field number. The metadata
 * reader is given REGISTRY; it knows no extensions, so their fields are skipped when read.
 */
public final class BuiltInExtensions {
    public static final BuiltInExtensions REGISTRY = new BuiltInExtensions(Collections.emptyMap());

    public final Map<Integer, Object> extensions;

    public BuiltInExtensions(Map<Integer, Object> extensions) {
        this.extensions = extensions;
    }
}
