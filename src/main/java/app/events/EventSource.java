package app.events;

import app.rx.Subject;

/**
 * Republishes order modifications, as destination and modification, to its subject.
 */
public final class EventSource {
    public final Subject subject;

    public EventSource(Subject subject) {
        this.subject = subject;
    }
}
