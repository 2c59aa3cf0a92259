package app.sessions;

/**
 * The kind of an app session event.
 */
public enum SessionEventKind {
    EVENT_TYPE_UNKNOWN,
    SESSION_START
}
