package session;

import requests.RequestTracker;

/**
 * Starts sessions; tracker holds the requests still pending from the session before, which a
 * new session clears.
 */
public final class SessionStarter {
    public final RequestTracker tracker;

    public SessionStarter(RequestTracker tracker) {
        this.tracker = tracker;
    }
}
