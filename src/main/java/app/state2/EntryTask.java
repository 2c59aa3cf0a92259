/*
 * Applies one change to a RouteState, chosen by operation, and announces it on that state's
 * streams. Operations 0 and 2 add and remove an entry in entriesByGroup and the tagsByName
 * payment-key groups. Operation 1 and any other value remove and upsert an entry in
 * removedEntries, the groupsByTag groups and the per-group activeEntries slot. Every operation
 * keeps entriesById, from session id to card type code, in step. Entries are keyed by the id of
 * their model, which must be a SessionRecord.
 */
package app.state2;

import java.util.HashMap;

import payment.CardOrderItem;
import net.valsarex.SessionRecord;
import reactive.EventStream;
import app.model.Destination;
import tasks.Task2;

public final class EntryTask implements Task2 {
    /**
     * 0 adds to the group index, 1 and 2 remove, and any other value upserts into the main index.
     */
    public final int operation;
    public final RouteState state;
    public final CardOrderItem entry;

    public EntryTask(RouteState state, CardOrderItem entry, int operation) {
        this.operation = operation;
        this.state = state;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0: {
                // Adds the entry to the group index.
                RouteState state = this.state;

                final HashMap entriesById = state.entriesById;

                CardOrderItem entry = this.entry;

                // The type code goes into entriesById, the map the main index operations also
                // write.
                entriesById.put((Destination)((SessionRecord)entry.model).id, entry.getCardTypeCode());
                final HashMap entriesByGroup = state.entriesByGroup;

                entry = this.entry;
                Destination destination = (Destination)((SessionRecord)entry.model).id;

                entriesByGroup.put(destination, entry);
                final HashMap tagsByName = state.tagsByName;

                entry = this.entry;
                // tagsByName is refreshed and published before addedSubject fires, so listeners to
                // the new entry see the updated groups.
                RouteState.addEntry(entry, tagsByName, state.tagsSubject);
                final EventStream addedSubject = state.addedSubject;

                entry = this.entry;

                addedSubject.onNext(entry);
                break;
            }
            case 1: {
                // Removes the entry from the main index and clears it as the active one of its group.
                RouteState state = this.state;

                HashMap removedEntries = state.removedEntries;

                CardOrderItem entry = this.entry;

                Destination destination = (Destination)((SessionRecord)entry.model).id;

                // Looked up by the given entry's id, but every later step uses the stored
                // instance, so its own groupId and payment key decide what is cleared.
                CardOrderItem removed = (CardOrderItem)removedEntries.remove(destination);

                // An id that is not indexed is ignored, with no events.
                if (removed == null) {
                    break;
                }
                SessionRecord record = (SessionRecord)removed.model;
                HashMap activeEntries = state.activeEntries;

                Destination destinationKey = (Destination)record.groupId;

                // Clears the active slot only if it still holds this instance; another entry that
                // has since become active for the group stays.
                if (removed == activeEntries.get(destinationKey)) {
                    state.activeEntries.remove(destinationKey);
                }
                // The id loses its type code even if the group index still holds an entry with the
                // same id.
                state.entriesById.remove((Destination)record.id);
                RouteState.removeEntry(removed, state.groupsByTag, state.groupsSubject);
                // HashMap.values() is a view backed by the map, so the stream receives that view
                // rather than a snapshot.
                state.entriesSubject.onNext(removedEntries.values());
                state.removedSubject.onNext(removed);
                break;
            }
            case 2: {
                // Removes the entry from the group index.
                RouteState state = this.state;

                HashMap entriesByGroup = state.entriesByGroup;

                CardOrderItem entry = this.entry;
                Destination destination = (Destination)((SessionRecord)entry.model).id;

                CardOrderItem removed = (CardOrderItem)entriesByGroup.remove(destination);

                if (removed == null) {
                    break;
                }
                // Uses the removed instance, not this.entry, to find its payment-key group.
                RouteState.removeEntry(removed, state.tagsByName, state.tagsSubject);

                SessionRecord removedSession = (SessionRecord)removed.model;
                state.entriesById.remove((Destination)removedSession.id);
                state.dropSubject.onNext(removed);
                break;
            }
            default: {
                // Adds or updates the entry in the main index and tracks whether it is the active one of its group.
                RouteState state = this.state;

                HashMap activeEntries = state.activeEntries;

                HashMap removedEntries = state.removedEntries;

                CardOrderItem entry = this.entry;

                SessionRecord session = (SessionRecord)entry.model;
                SessionRecord sourceSession = (SessionRecord)entry.model;

                SessionRecord session2 = session;

                Destination destinationKey = (Destination)session2.groupId;

                // An active entry takes its group's slot; an inactive one clears it only if it
                // held this instance. E.g. X active fills group G with X, Y active then replaces
                // it, and X turning inactive leaves Y.
                if (session2.active) {
                    activeEntries.put(destinationKey, entry);
                } else if (entry == activeEntries.get(destinationKey)) {
                    activeEntries.remove(destinationKey);
                }
                state.entriesById
                    .put((Destination)sourceSession.id, entry.getCardTypeCode());
                // Re-adding an id replaces the stored entry, so the main index keeps one entry per
                // session id.
                removedEntries.put((Destination)sourceSession.id, entry);
                RouteState.addEntry(entry, state.groupsByTag, state.groupsSubject);
                state.entriesSubject.onNext(removedEntries.values());

                // activeSubject fires with the entry whether or not it is active.
                state.activeSubject.onNext(entry);
                break;
            }
        }
    }
}
