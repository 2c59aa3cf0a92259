package app.callbacks;

import app.state2.ConversationIndex;

import java.util.function.BiConsumer;

/**
 * Runs over the entries of a conversation index (kind 1) and empties the entry kept for the given
 * destination. The key stays, so the map is not changed in structure while it is walked.
 */
public final class EntryAction implements BiConsumer {
    public final int kind;
    public final ConversationIndex index;
    public final Object destination;

    public EntryAction(int kind, ConversationIndex index, Object destination) {
        this.kind = kind;
        this.index = index;
        this.destination = destination;
    }

    @Override
    public final void accept(Object key, Object entry) {
        if (destination.equals(key)) {
            index.entries.replace(key, null);
        }
    }
}
