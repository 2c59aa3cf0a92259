package app.wrappers;

import app.providers.Provider2;
import app.providers.ProviderType;

/**
 * Shares what a provider gives (kind 16): the first get asks the source, later gets return the
 * same object.
 */
public final class SharedProvider implements ProviderType {
    public final Provider2 source;
    public final int kind;
    private volatile boolean made;
    private Object value;

    public SharedProvider(Provider2 source, int kind) {
        if (kind != 16) {
            throw new IllegalArgumentException("Unknown provider kind " + kind);
        }
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = source.get();
                    made = true;
                }
            }
        }
        return value;
    }
}
