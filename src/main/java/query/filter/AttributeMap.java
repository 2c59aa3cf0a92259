/*
 * Wraps a Map of attributes. EMPTY is a single shared instance around Collections.emptyMap(),
 * which cannot be modified.
 */
package query.filter;

import java.util.Collections;
import java.util.Map;

public final class AttributeMap {
    public static final AttributeMap EMPTY = new AttributeMap(Collections.emptyMap());
    public final Map map;

    public AttributeMap(final Map map) {
        this.map = map;
    }
}
