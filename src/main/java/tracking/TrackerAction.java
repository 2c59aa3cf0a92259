package tracking;

/**
 * What a place search session does after a request; kind 0 on a failed search, 1 after a place's
 * details were loaded. Both end the session's token, so the next search starts a new session.
 */
public final class TrackerAction implements p60.f_2 {
    public final Tracker tracker;
    public final int kind;

    public TrackerAction(Tracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                // guess: a failed search ends the session as well
            case 1:
                this.tracker.renew();
                return;
            default:
                throw new IllegalStateException("Unknown tracker action " + this.kind);
        }
    }
}
