package app.dispatch6;

import app.rx.Subject;

/**
 * Republishes offer outcomes, as destination and offer event, to its subject.
 */
public final class EventDispatcher {
    public final Subject subject;

    public EventDispatcher(Subject subject) {
        this.subject = subject;
    }
}
