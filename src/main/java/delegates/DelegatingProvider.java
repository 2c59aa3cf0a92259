package delegates;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.dispatch2.CoreServiceFactory;
import app.providers.ProviderType;

/**
 * Provider of a service built from two inputs (the message router and a second dependency), one
 * kind per binding. Each get hands this provider to the builder bound to its kind; the app binds
 * the builders when it builds its graph. Use {@link #input} to read an input that is a provider.
 */
public final class DelegatingProvider implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<DelegatingProvider, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Object first;
    public final Object second;
    public final int kind;

    public DelegatingProvider(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static void bind(int kind, Function<DelegatingProvider, Object> builder) {
        BINDINGS.put(kind, builder);
    }

    /** The value of an input: what a provider gives now, or the input itself. */
    public static Object input(Object input) {
        return CoreServiceFactory.input(input);
    }

    @Override
    public Object get() {
        Function<DelegatingProvider, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("DelegatingProvider: nothing is bound to kind " + kind);
        }
        return builder.apply(this);
    }
}
