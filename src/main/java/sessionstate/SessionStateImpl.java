package sessionstate;

import sessions.SessionState;

/**
 * The session state with the two streams its changes come on: primaryUpdates and
 * secondaryUpdates.
 */
public final class SessionStateImpl implements SessionState {
    public final m60.m primaryUpdates;
    public final m60.m secondaryUpdates;

    public SessionStateImpl(m60.m primaryUpdates, m60.m secondaryUpdates) {
        this.primaryUpdates = primaryUpdates;
        this.secondaryUpdates = secondaryUpdates;
    }
}
