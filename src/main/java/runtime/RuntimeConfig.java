package runtime;

import container.TypedValue;

import java.util.List;

/**
 * The runtime section of a tag manager container: its entries as typed values, in order.
 */
public final class RuntimeConfig {
    public final List<TypedValue> entries;

    public RuntimeConfig(List<TypedValue> entries) {
        this.entries = entries;
    }
}
