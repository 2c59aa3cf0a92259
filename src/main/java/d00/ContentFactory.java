package d00;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import app.dispatch2.CoreServiceFactory;
import app.providers.ProviderType;

/**
 * Provider of content services built from the token and profile providers, one kind per
 * binding. Each get hands this provider to the builder bound to its kind; the app binds the
 * builders when it builds its graph. Use {@link #input} to read an input that is a provider.
 */
public final class ContentFactory implements ProviderType {
    public static final ConcurrentHashMap<Integer, Function<ContentFactory, Object>> BINDINGS = new ConcurrentHashMap<>();

    public final Object first;
    public final Object second;
    public final int kind;

    public ContentFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static void bind(int kind, Function<ContentFactory, Object> builder) {
        BINDINGS.put(kind, builder);
    }

    /** The value of an input: what a provider gives now, or the input itself. */
    public static Object input(Object input) {
        return CoreServiceFactory.input(input);
    }

    @Override
    public Object get() {
        Function<ContentFactory, Object> builder = BINDINGS.get(kind);
        if (builder == null) {
            throw new IllegalStateException("ContentFactory: nothing is bound to kind " + kind);
        }
        return builder.apply(this);
    }
}
