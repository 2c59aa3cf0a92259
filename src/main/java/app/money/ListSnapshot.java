package app.money;

import java.util.List;

/** A list as it was at one moment, with the stamp of that moment. */
public final class ListSnapshot {
    public final List items;
    public final Long stamp;

    public ListSnapshot(List items, Long stamp) {
        this.items = items;
        this.stamp = stamp;
    }
}
