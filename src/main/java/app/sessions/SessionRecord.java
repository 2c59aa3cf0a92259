package app.sessions;

/**
 * One app session event as it is reported: its kind, the session's id, the id of the first
 * session of this app run, the session's index in the run and when it happened (microseconds).
 */
public final class SessionRecord {
    public final SessionEventKind eventType;
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long timestampUs;

    public SessionRecord(SessionEventKind eventType, String sessionId, String firstSessionId,
                         int sessionIndex, long timestampUs) {
        this.eventType = eventType;
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.timestampUs = timestampUs;
    }
}
