package defaults;

import java.util.function.Supplier;

/**
 * Gives the value a state assumes before any real one is known, chosen by kind: kind 0 is the
 * driver's online flag, which starts FALSE (offline).
 */
public final class DefaultProvider implements Supplier<Object> {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return Boolean.FALSE;
        }
        throw new IllegalStateException("Unknown default " + kind);
    }
}
