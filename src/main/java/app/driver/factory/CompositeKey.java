/*
 * Diff item keyed by three strings: hasSameContents compares all three with Objects.equals, so two
 * null fields count as equal, while isSameItem returns false for every pair.
 */
package app.driver.factory;

import diffing.DiffItem;

import java.util.Objects;

public final class CompositeKey extends DiffItem {
    public final String first, second, third;

    public CompositeKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean hasSameContents(DiffItem other) {
        // The cast assumes the other item is also a CompositeKey; any other DiffItem subtype
        // throws ClassCastException.
        CompositeKey that = (CompositeKey) other;
        return Objects.equals(this.first, that.first) &&
               Objects.equals(this.second, that.second) &&
               Objects.equals(this.third, that.third);
    }

    @Override
    public final boolean isSameItem(DiffItem other) {
        return false;
    }
}
