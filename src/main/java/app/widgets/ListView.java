package app.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listitems.ItemKey;

/** A list shown in a RecyclerView with one section: the key's index is the row's adapter position. */
public final class ListView {
    public final RecyclerView recyclerView;

    public ListView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Brings the row of the key to the top of the list. */
    public void scrollTo(ItemKey key) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(key.index, 0);
        } else {
            recyclerView.scrollToPosition(key.index);
        }
    }
}
