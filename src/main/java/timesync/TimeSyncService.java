package timesync;

import app.money.ServerClock;
import subjects.LatestSubject;

/**
 * The sync of the device clock with the server's: the clock that tells the server time, the drift
 * between the device and the server (offsetUpdates posts each change of it) and the outcome of
 * each sync (syncResults: true when the sync set the drift, false when it failed).
 */
public final class TimeSyncService {
    public final ServerClock clock;
    public final Drift drift;
    public final LatestSubject syncResults = new LatestSubject();

    /** The sync requests to send to the server, as requestSync posts them. */
    public final m70.b_2<Object> requests = m70.b_2.E();

    public TimeSyncService(ServerClock clock, tracking.TimeSyncer syncer) {
        this.clock = clock;
        this.drift = new Drift(syncer);
    }

    /**
     * Asks the server for its time again, unless a request is still unanswered; tells whether a
     * request went out (the screen shows progress until syncResults answers).
     */
    public Boolean requestSync(domain.TimeSyncRequest request) {
        tracking.TimeSyncer syncer = drift.syncer;
        synchronized (syncer) {
            if (syncer.lastRequestTime > syncer.lastSyncTime) {
                return Boolean.FALSE;
            }
            syncer.lastRequestTime = request.deviceTime.longValue();
        }
        requests.onNext(request);
        return Boolean.TRUE;
    }

    /**
     * Gives up the request still unanswered (the screen that asked is gone), so the next
     * requestSync goes out at once.
     */
    public void cancel() {
        tracking.TimeSyncer syncer = drift.syncer;
        synchronized (syncer) {
            if (syncer.lastRequestTime > syncer.lastSyncTime) {
                syncer.lastRequestTime = syncer.lastSyncTime;
            }
        }
    }

    /** The offset between the device's clock and the server's. */
    public static final class Drift {
        public final tracking.TimeSyncer syncer;
        /** Posts true whenever the offset changes. */
        public final LatestSubject offsetUpdates = new LatestSubject();

        public Drift(tracking.TimeSyncer syncer) {
            this.syncer = syncer;
        }

        /** Milliseconds to add to the device time to get the server time. */
        public long offsetMillis() {
            return syncer.offset();
        }
    }
}
