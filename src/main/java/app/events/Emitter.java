package app.events;

import app.rx.Subject;

/**
 * Republishes the destination of each order event to its subject.
 */
public final class Emitter {
    public final Subject subject;

    public Emitter(Subject subject) {
        this.subject = subject;
    }
}
