package scheme;

import java.util.TreeMap;
import java.util.function.Function;

/**
 * One Function class whose behaviour depends on kind. Kind 1 ignores its argument and builds a
 * fresh empty TreeMap, so every key passed to computeIfAbsent gets its own sorted map.
 */
public final class ValueExtractor implements Function {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 1:
                return new TreeMap();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
