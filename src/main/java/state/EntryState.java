package state;

import data.Record;

/** The state of one entry of a flow: the record it shows, the settings it was built with, and its id. */
public final class EntryState {
    public final Record record;
    public final Object settings;
    public final String id;

    public EntryState(Record record, Object settings, String id) {
        this.record = record;
        this.settings = settings;
        this.id = id;
    }
}
