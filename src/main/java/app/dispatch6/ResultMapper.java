package app.dispatch6;

import app.destination.DestinationEntry;
import app.destination.DestinationState;

import app.model.Destination;

import java.util.Collection;

public final class ResultMapper implements p60.h_2, p60.f_2 {
    public final int tag;
    public final DestinationState holder;

    public ResultMapper(DestinationState holder, int tag) {
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        // Replaces the stored destination with every value received.
        this.holder.destination = (Destination) value;
    }

    @Override
    public Object apply_2(Object value) {
        int tag = this.tag;
        DestinationState state = this.holder;
        switch (tag) {
            // The entry and its key are always updated together, so the key matches the stored
            // entry.
            case 0:
                DestinationEntry entry = (DestinationEntry) value;
                state.entry = entry;
                state.key = entry.key;
                return state;
            case 1:
                // The Boolean is ignored; the state is returned unchanged.
                Boolean ignored = (Boolean) value;
                return state;
            default:
                // Only the first element is used. An empty collection throws
                // NoSuchElementException.
                DestinationEntry firstEntry = (DestinationEntry) ((Collection) value).iterator().next();
                state.entry = firstEntry;
                state.key = firstEntry.key;
                return state;
        }
    }
}
