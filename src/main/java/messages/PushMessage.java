package messages;

import java.util.Map;

/**
 * A push from the server: its data, key to value.
 */
public final class PushMessage {
    public final Map<String, Object> data;

    public PushMessage(Map<String, Object> data) {
        this.data = data;
    }
}
