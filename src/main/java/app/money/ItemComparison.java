package app.money;

import java.util.Objects;

/** Compares the items of two list snapshots one by one. */
public final class ItemComparison {

    private ItemComparison() {
    }

    /** True when both items are null or equal. */
    public static boolean sameItem(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
