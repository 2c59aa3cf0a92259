package app.sorting;

import app.model.Money;

import java.util.Comparator;

/**
 * Orders values by one of their fields; kind picks it. 8: amounts of money, smallest first (a
 * null amount last).
 */
public final class FieldComparator implements Comparator<Object> {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 8) {
            throw new IllegalStateException("Unknown comparator kind " + kind);
        }
        Long a = ((Money) first).amount;
        Long b = ((Money) second).amount;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return Long.compare(a, b);
    }
}
