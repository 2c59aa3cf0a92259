package data;

import app.payment4.SubjectEmitter;

/**
 * Keeps the current session; every new value goes through the holder into its subject, which
 * replays the latest one to new observers.
 */
public final class SessionStore {
    public final SubjectEmitter holder;

    public SessionStore(SubjectEmitter holder) {
        this.holder = holder;
    }
}
