package app.money;

import java.util.List;

/** One section of a list: its header row and the rows under it. */
public final class Section {
    public final Object header;
    public final List items;

    public Section(Object header, List items) {
        this.header = header;
        this.items = items;
    }
}
