/*
 * Maps integer trait values to SetNode children, falling back to a shared default or missing node,
 * and compares groups by index, default flag and entries while leaving the label out of equality
 * and hashing.
 */
package criteria;

import app.money.IndexedEntry;
import app.money.StringTrimmer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import options.GroupNode;
import options.SetNode;

public final class OptionGroup implements GroupNode {

    public final HashMap entries;

    public final int index;

    public final String label;

    public final boolean useDefault;

    public OptionGroup(final int index, final String label, final boolean useDefault, final IndexedEntry... entries) {
        this.entries = StringTrimmer.toMap(entries);
        this.index = index;
        this.label = label;
        this.useDefault = useDefault;
    }

    @Override
    public final SetNode set(final int traitValue) {
        // The int is boxed to Integer, so only Integer keys in entries can ever match.
        SetNode value = (SetNode) this.entries.get(traitValue);
        if (value == null)
            value = this.useDefault ? SetNode.DEFAULT : SetNode.MISSING;
        return value;
    }

    @Override
    public final boolean isFallback() { return false; }

    @Override
    public final boolean equals(final Object other) {
        return this == other || (
                (other instanceof OptionGroup group) &&
                        (this.index == group.index) &&
                        (this.useDefault == group.useDefault) &&
                        Objects.equals(this.entries, group.entries)
        );
    }

    @Override
    public final int hashCode() {
        // The constant false adds nothing that varies, and leaving label out here keeps hashing
        // consistent with equals.
        return Objects.hash(
            (Object) this.entries, (Object) this.index, false, this.useDefault
        );
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append(this.label);
        sb.append("{");

        boolean isFirst = true;

        // Expects every value to be an OptionSet; labels come out in HashMap order, e.g. "g{a,
        // b}".
        for (final OptionSet option : (Collection<OptionSet>) this.entries.values()) {
            if (isFirst) isFirst = false;
            else sb.append(", ");
            sb.append(option.label);
        }

        sb.append("}");
        return sb.toString();
    }
}
