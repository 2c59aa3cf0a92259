/*
 * Holds a sorted collection in a TypeSystemAdapter whose delegate is used as a TreeSet and whose
 * secondary as a key map, plus streams for loading, pending input and the sorted view. After each
 * change made by EntryUpdateTask or ListUpdateTask, publish passes the delegate set itself, with
 * no copy made here, to the sorted stream.
 */
package app.state2;

import java.util.Collections;
import java.util.TreeSet;

import app.adapter.TypeSystemAdapter;
import reactive.ValueStream;

public final class SortedStore {
    public final TypeSystemAdapter store = new TypeSystemAdapter(13);
    public final ValueStream loading;
    public final ValueStream pending;
    public final ValueStream sorted;

    public SortedStore() {
        // Starts not loading, with an empty pending list, and with sorted already holding the set.
        Boolean loadingState = Boolean.FALSE;
        this.loading = ValueStream.withInitial(loadingState);
        Object pendingValue = Collections.EMPTY_LIST;
        this.pending = ValueStream.withInitial(pendingValue);
        this.sorted = ValueStream.withInitial((TreeSet<?>)this.store.delegate);
    }

    public final void publish() {
        final ValueStream sortedSubject = this.sorted;
        final TypeSystemAdapter storeData = this.store;
        final Object payload = storeData.delegate;
        sortedSubject.onNext(payload);
    }
}
