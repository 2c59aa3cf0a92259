package app.payment4;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.api.DriverState;
import app.api.DriverStatus;
import app.routing.RouterHolder;
import data.KeyValueStore;

/**
 * What the online switch keeps: the status last known (storedStatus, each new one on updates),
 * the router status requests go through (connection), and whether the driver asked to be busy
 * (busyRequested, with each such request on busySubject). Whether the last status was an online one is kept in storage.
 */
public final class DriverStatusStore {
    /** The states in which the driver is at work, busy or not. */
    public static final Set<DriverState> onlineStates = Collections.unmodifiableSet(
            EnumSet.of(DriverState.ONLINE, DriverState.BUSY, DriverState.BUSY_AVAILABLE_FOR_JOB));

    /** The driver's status as last stored. */
    public static final class StoredStatus {
        public DriverStatus value;

        public DriverStatus currentValue() {
            return value;
        }
    }

    public final StoredStatus storedStatus = new StoredStatus();
    /** Each status the server reports for the driver; also read as changes. */
    public final m70.b_2<Object> updates = m70.b_2.E();
    public final m70.b_2<Object> changes = updates;
    public final RouterHolder connection;
    public final m70.b_2<Object> busySubject = m70.b_2.E();
    public boolean busyRequested;
    public KeyValueStore storage;

    public DriverStatusStore(RouterHolder connection) {
        this.connection = connection;
    }

    /**
     * Keeps the status the server reported and tells it on updates, on the main thread: the answer
     * comes on the connection's, and the bubble's watcher makes its window without observeOn.
     */
    public void setStatus(DriverStatus status) {
        storedStatus.value = status;
        new Handler(Looper.getMainLooper()).post(() -> updates.onNext(status));
    }
}
