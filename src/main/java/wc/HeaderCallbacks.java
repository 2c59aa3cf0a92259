package wc;

import androidx.recyclerview.widget.ListUpdateCallback;

import ui.SectionedListScreen;

/**
 * Takes the section diff of a SectionedListScreen. A section that comes, goes, moves or changes
 * moves every row after it, so the bound list is rebound whole; with no bound list nothing is done.
 */
public final class HeaderCallbacks implements ListUpdateCallback {
    public final SectionedListScreen screen;

    public HeaderCallbacks(SectionedListScreen screen) {
        this.screen = screen;
    }

    /** The bound list, null while none is bound. */
    public final lists.ListView list() {
        return (lists.ListView) screen.listView;
    }

    private void refresh() {
        lists.ListView list = list();
        if (list != null) {
            list.refresh();
        }
    }

    @Override
    public void onInserted(int position, int count) {
        refresh();
    }

    @Override
    public void onRemoved(int position, int count) {
        refresh();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        refresh();
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        refresh();
    }
}
