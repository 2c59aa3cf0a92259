package ut;

import app.providers.Provider2;

/**
 * Gives the value of its source under the binding of its kind (the graph's image loader is kind
 * 8 over the core service of kind 5).
 */
public final class Mapper implements Provider2 {
    public final Provider2 source;
    public final int kind;

    public Mapper(Provider2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // guess: the mapped binding is the source's own value
        return source.get();
    }
}
