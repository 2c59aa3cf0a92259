package modules;

import app.providers.Provider2;
import app.providers.ProviderType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Provider of the services built from three inputs (such as the upload queue), one kind per
 * binding. Each get builds the kind's object from this factory's inputs with the builder bound to
 * that kind; the app binds the builders when it builds its graph. An input that is a provider is
 * read afresh on each get.
 */
public final class LazyServiceFactory implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<LazyServiceFactory, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LazyServiceFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public static void bind(int kind, Function<LazyServiceFactory, Object> builder) {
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
        Function<LazyServiceFactory, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("LazyServiceFactory: nothing is bound to kind " + kind);
        }
        return builder.apply(this);
    }
}
