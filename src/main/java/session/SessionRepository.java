package session;

/** The driver's session; store is the repos.SessionStore that holds it. */
public final class SessionRepository {
    public final Object store;

    public SessionRepository(repos.SessionStore store) {
        this.store = store;
    }
}
