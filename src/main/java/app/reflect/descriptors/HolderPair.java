package app.reflect.descriptors;

import holders.ValueHolder;

/**
 * The two holders made over one expression: the expression itself (first) and its key (second).
 */
public final class HolderPair {
    public final ValueHolder first;
    public final ValueHolder second;

    public HolderPair(ValueHolder first, ValueHolder second) {
        this.first = first;
        this.second = second;
    }
}
