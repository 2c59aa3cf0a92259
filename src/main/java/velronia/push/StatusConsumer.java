/*
 * Feeds ConnectionTracker. Kind 0 marks it disconnected on any value, and other kinds mark it
 * connected unless the driver status is OFFLINE.
 */
package velronia.push;

import app.api.DriverStatus;

public final class StatusConsumer implements p60.f_2 {
    public final int kind;
    public final ConnectionTracker tracker;

    public StatusConsumer(ConnectionTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                tracker.setConnected(false);
                return;
            default:
                DriverStatus status = (DriverStatus) obj;
                // Any status other than OFFLINE, including null, counts as connected.
                tracker.setConnected(status != DriverStatus.OFFLINE);
                return;
        }
    }
}
