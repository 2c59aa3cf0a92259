package app.dispatch2;

import app.providers.Provider2;
import app.providers.ProviderType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Provider of the auth, API and store services, one kind per binding. Each get builds the kind's object from this factory's
 * inputs with the builder bound to that kind; the app binds the builders when it builds its graph.
 * An input that is a provider is read afresh on each get.
 */
public final class AuthServiceFactory implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<AuthServiceFactory, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Object first;
    public final Object second;
    public final int kind;

    public AuthServiceFactory(Object first, int kind) {
        this(first, null, kind);
    }

    public AuthServiceFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static void bind(int kind, Function<AuthServiceFactory, Object> builder) {
        BINDINGS.put(kind, builder);
    }

    /**
     * The value of an input: what a provider gives now, or the input itself.
     */
    public static Object input(Object input) {
        return input instanceof Provider2 ? ((Provider2) input).get() : input;
    }

    @Override
    public Object get() {
        Function<AuthServiceFactory, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("AuthServiceFactory: nothing is bound to kind " + kind);
        }
        return builder.apply(this);
    }
}
