/*
 * Contract for reporting a span count per layout manager and binding items by position.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerBinder {

    int getSpanCount(RecyclerView.LayoutManager layoutManager);

    void bindItem(int position, RecyclerView recyclerView);
}
