package app.dispatch2;

import app.providers.Provider2;
import app.providers.ProviderType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Provider of the core services (clock, analytics, sinks, repositories), one kind per binding. Each get builds the kind's object from this factory's
 * inputs with the builder bound to that kind; the app binds the builders when it builds its graph.
 * An input that is a provider is read afresh on each get.
 */
public final class CoreServiceFactory implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<CoreServiceFactory, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Object first;
    public final Object second;
    public final int kind;

    public CoreServiceFactory(Object first, int kind) {
        this(first, null, kind);
    }

    public CoreServiceFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * A factory without inputs, for bindings that need none.
     */
    public CoreServiceFactory() {
        this(null, null, -1);
    }

    public static void bind(int kind, Function<CoreServiceFactory, Object> builder) {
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
        Function<CoreServiceFactory, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("CoreServiceFactory: nothing is bound to kind " + kind);
        }
        return builder.apply(this);
    }

    /** The order storage this factory provides (the network-config binding, kind 4). */
    public app.storage.OrderStorage getOrderStorage() {
        return (app.storage.OrderStorage) get();
    }
}
