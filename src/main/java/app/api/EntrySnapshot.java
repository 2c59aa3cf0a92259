package app.api;

import app.data.Snapshot;

/** A snapshot of one entry, as a store holds it. */
public final class EntrySnapshot extends EmptyMessage implements Snapshot {
    public static final int ID = 3099;

    @Override
    public int getId() {
        return ID;
    }
}
