package app.dispatch11;

import app.providers.Provider2;
import app.providers.ProviderType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Provider of content built over the account source (the message router), one kind per binding.
 * Each get builds the kind's object with the builder the app bound to it, from the source's
 * current value.
 */
public final class ContentSource implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<Object, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Provider2 source;
    public final int kind;

    public ContentSource(Provider2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public static void bind(int kind, Function<Object, Object> builder) {
        BINDINGS.put(kind, builder);
    }

    @Override
    public Object get() {
        Function<Object, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("ContentSource: nothing is bound to kind " + kind);
        }
        return builder.apply(source.get());
    }
}
