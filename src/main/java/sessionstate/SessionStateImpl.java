package sessionstate;

import sessions.SessionState;

/**
 * The session state with the two streams its changes come on: primaryUpdates and
 * secondaryUpdates. It is the page store the message router keeps (PageRepository builds it): the
 * payment stores follow its realtime streams, the transport its session streams.
 */
public final class SessionStateImpl extends realtime.RealtimeComponent implements br.Sorter {
    public final m60.m primaryUpdates;
    public final m60.m secondaryUpdates;

    public SessionStateImpl(m60.m primaryUpdates, m60.m secondaryUpdates) {
        this.primaryUpdates = primaryUpdates;
        this.secondaryUpdates = secondaryUpdates;
    }
}
