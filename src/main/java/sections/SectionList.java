package sections;

import java.util.ArrayList;
import java.util.List;

import listitems.ItemKey;
import lists.ListItemState;

/** The sections of a list with headers, in the order they are shown. */
public final class SectionList {
    public final List<SectionEntry> entries = new ArrayList<>();

    /** The item row at key: key.index within section key.section (the header not counted). */
    public ListItemState getItem(ItemKey key) {
        return entries.get(key.section).items.get(key.index);
    }
}
