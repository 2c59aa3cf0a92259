package app.payment4;

import app.api.DriverStatus;
import app.routing.RouterHolder;

/**
 * What the online switch keeps: the status last known (storedStatus), the router status requests
 * go through (connection), and whether the driver asked to be busy (busyRequested, with each
 * such request on busySubject).
 */
public final class DriverStatusStore {

    /** The driver's status as last stored. */
    public static final class StoredStatus {
        public DriverStatus value;

        public DriverStatus currentValue() {
            return value;
        }
    }

    public final StoredStatus storedStatus = new StoredStatus();
    public final RouterHolder connection;
    public final m70.b_2<Object> busySubject = m70.b_2.E();
    public boolean busyRequested;

    public DriverStatusStore(RouterHolder connection) {
        this.connection = connection;
    }
}
