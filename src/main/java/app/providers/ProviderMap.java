/*
 * Base for providers built over a map of providers. It keeps only a read-only view, so later
 * changes to the passed map still show through it.
 */
package app.providers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProviderMap implements ProviderType {
    public final Map providers;

    public ProviderMap(LinkedHashMap containerMap) {
        this.providers = Collections.unmodifiableMap(containerMap);
    }
}
