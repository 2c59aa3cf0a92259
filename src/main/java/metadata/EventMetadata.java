package metadata;

import java.util.Map;

/**
 * What is stored with one crash-report event: the session it belongs to, when it happened (in
 * seconds) and the custom keys set for it.
 */
public final class EventMetadata {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map<String, String> customKeys;

    public EventMetadata(String sessionId, long timestampSeconds, Map<String, String> customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
