package app.payments;

import data.KeyValueStore;

/**
 * Archives the server's events in the key-value store (api_server_events_archive); without a
 * store the events are dropped.
 */
public final class ServerEventsRecorder {

    public final KeyValueStore storage;

    public ServerEventsRecorder(KeyValueStore storage) {
        this.storage = storage;
    }
}
