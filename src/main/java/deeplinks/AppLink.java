package deeplinks;

import java.util.Collections;
import java.util.Map;

/**
 * A link into the app, taken apart: the path of the page it opens and its query parameters.
 */
public final class AppLink {
    public final String path;
    public final Map<String, String> params;

    public AppLink(String path, Map<String, String> params) {
        this.path = path;
        this.params = params == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        return "AppLink(" + path + ", " + params + ")";
    }
}
