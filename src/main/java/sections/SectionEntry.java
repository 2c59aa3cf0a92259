package sections;

import java.util.List;

import lists.ListItemState;

/** One section of a list with headers: its header row and the item rows under it. */
public final class SectionEntry {
    public final ListItemState header;
    public final List<ListItemState> items;

    public SectionEntry(ListItemState header, List<ListItemState> items) {
        this.header = header;
        this.items = items;
    }
}
