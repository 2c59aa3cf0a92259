package placeholders;

import java.util.Collections;

import app.providers.Provider2;

/**
 * The provider of a multibinding nothing was bound into: it gives an empty set.
 */
public enum EmptyProviders implements Provider2 {
    INSTANCE;

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
