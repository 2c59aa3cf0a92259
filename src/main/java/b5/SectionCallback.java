package b5;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

import items.ItemRange;
import sections.SectionList;

/**
 * Takes the item diff of one section of a list with headers and tells the bound list which rows
 * changed: a row's list position is its index in the section plus the rows of the sections above
 * (each with its header) and this section's header.
 */
public final class SectionCallback implements ListUpdateCallback {
    public final SectionList store;
    public final wc.HeaderCallbacks callbacks;
    public final int section;

    public SectionCallback(SectionList store, wc.HeaderCallbacks callbacks, int section) {
        this.store = store;
        this.callbacks = callbacks;
        this.section = section;
    }

    private List<ItemRange> rows(int position, int count) {
        int start = position + 1;
        for (int i = 0; i < section; i++) {
            start += store.entries.get(i).items.size() + 1;
        }
        return Collections.singletonList(new ItemRange(start, count));
    }

    @Override
    public void onInserted(int position, int count) {
        lists.ListView list = callbacks.list();
        if (list != null) {
            list.onRangesInserted(rows(position, count), false);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        lists.ListView list = callbacks.list();
        if (list != null) {
            list.onRangesRemoved(rows(position, count), false);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // A move shifts every row between the two places, so the list is rebound whole.
        lists.ListView list = callbacks.list();
        if (list != null) {
            list.refresh();
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        lists.ListView list = callbacks.list();
        if (list != null) {
            list.onRangesChanged(rows(position, count), false);
        }
    }
}
