package app.source;

import javax.inject.Provider;

/**
 * A provider that always gives the one value it was made with.
 */
public final class ValueProvider implements Provider<Object>, app.providers.Provider2 {
    public final Object value;

    public ValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
