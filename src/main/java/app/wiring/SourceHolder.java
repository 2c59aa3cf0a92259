/*
 * Wraps a SourceInfo as a Descriptor, so two entries are the same item when their source keys are
 * equal and have the same contents when their destinations are equal.
 */
package app.wiring;

import java.util.Objects;

import lists.Descriptor;

import orders.Destination;

import sources.SourceInfo;

public final class SourceHolder extends Descriptor {
    public final SourceInfo source;

    public SourceHolder(SourceInfo source) {
        this.source = source;
    }

    @Override
    public final boolean areItemsTheSame(Descriptor other) {
        if (!(other instanceof SourceHolder)) return false;
        SourceHolder o = (SourceHolder) other;
        // Objects.equals counts two null keys as equal, and any other Descriptor type never
        // matches.
        return Objects.equals(source.key, o.source.key);
    }

    @Override
    public final boolean areContentsTheSame(Descriptor other) {
        if (!(other instanceof SourceHolder)) return false;
        SourceHolder o = (SourceHolder) other;
        Destination defaultDestination = Destination.DEFAULT;
        return Objects.equals(source.destination, o.source.destination);
    }
}
