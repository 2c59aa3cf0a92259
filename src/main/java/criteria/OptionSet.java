/*
 * Maps integer option values to GroupNode children and carries required and terminal flags;
 * lookups of absent values give GroupNode.MISSING, and equality and hashing use the flags and
 * entries but not the label.
 */
package criteria;

import app.money.IndexedEntry;
import app.money.StringTrimmer;
import options.GroupNode;
import options.SetNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

public final class OptionSet implements SetNode {

    public final HashMap entries;

    public final String label;

    public final boolean required, terminal;

    public OptionSet(final String label, final boolean required, final boolean terminal, final IndexedEntry... entries) {
        this.entries = StringTrimmer.toMap(entries);
        this.label = label;
        this.required = required;
        this.terminal = terminal;
    }

    @Override
    public final boolean isRequired() { return this.required; }

    @Override
    public final boolean isFallback() { return false; }

    @Override
    public final boolean isTerminal() { return this.terminal; }

    @Override
    public final GroupNode group(final int optionValue) {
        // Boxed to Integer before lookup, so keys stored as other number types never match.
        final GroupNode value = (GroupNode) this.entries.get(optionValue);
        return value == null ? GroupNode.MISSING : value;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || (
                (other instanceof OptionSet set) &&
                        (this.required == set.required) &&
                        (this.terminal == set.terminal) &&
                        Objects.equals(this.entries, set.entries)
        );
    }

    @Override
    public final int hashCode() {
        return Objects.hash((Object) this.entries, (Object) this.required, (Object) this.terminal);
    }

    @Override
    public final String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append(this.label);

        // Children are listed only when the set is neither required nor terminal, e.g. label "s"
        // with groups "x" and "y" prints "s->x, y" in HashMap order, and with no groups prints
        // "s->".
        if (!this.required && !this.terminal) {

            sb.append("->");

            boolean isFirst = true;

            // Assumes every value is an OptionGroup, since its label field is read directly.
            for (final OptionGroup group : (Collection<OptionGroup>) this.entries.values()) {
                if (isFirst) isFirst = false;
                else sb.append(", ");
                sb.append(group.label);
            }
        }

        return sb.toString();
    }
}
