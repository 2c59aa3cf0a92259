package factories;

import java.util.function.Supplier;

/**
 * Makes what a screen needs from the source it wraps; kind tells what (17: the session endpoint
 * the profile merge screen's EndpointWrapper hands out).
 */
public final class WrapperFactory implements Supplier {
    public final Supplier source;
    public final int kind;

    public WrapperFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // guess: kind 17 passes on what its source hands out.
        return source.get();
    }
}
