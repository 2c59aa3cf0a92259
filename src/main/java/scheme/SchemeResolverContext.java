package scheme;

import java.util.ArrayList;

import app.request.SchemeKey;

/**
 * The link schemes being resolved: items holds the keys reserved so far; a key is reserved once.
 */
public final class SchemeResolverContext {
    public final ArrayList items = new ArrayList();

    /** Reserves the key: 0 when it is reserved now, 1 when it was already reserved. */
    public int reserve(SchemeKey key) {
        if (items.contains(key)) {
            return 1;
        }
        items.add(key);
        return 0;
    }
}
