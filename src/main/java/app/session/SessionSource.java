package app.session;

import app.rx.Stream;

/**
 * The driver's session as screens follow it: observeSession gives the current session and every
 * later one; repository is where requests about it are sent.
 */
public final class SessionSource {
    public final Object repository;
    private final m60.m sessions;

    public SessionSource(Object repository, m60.m sessions) {
        this.repository = repository;
        this.sessions = sessions;
    }

    public Stream observeSession() {
        return sessions;
    }
}
