package values;

import java.util.function.Supplier;

/**
 * A value read from its source on each use (ComponentFactory compares the source's current text
 * with a given one).
 */
public final class ValueHolder {
    public final Supplier source;

    public ValueHolder(Supplier source) {
        this.source = source;
    }
}
