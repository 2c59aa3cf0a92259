/*
 * Turns a SessionRecord into JSON text: the session's ids, index and microsecond timestamp nest
 * under session_data, beside the event kind's enum name as event_type; encoder is the only
 * instance, as the constructor is private.
 */
package app.sessions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes session records as the JSON text they are reported in.
 */
public final class SessionCodec {
    public static final SessionCodec encoder = new SessionCodec();

    private SessionCodec() {
    }

    public String encode(SessionRecord record) {
        try {
            JSONObject data = new JSONObject();
            data.put("session_id", record.sessionId);
            data.put("first_session_id", record.firstSessionId);
            data.put("session_index", record.sessionIndex);
            data.put("event_timestamp_us", record.timestampUs);
            JSONObject json = new JSONObject();
            json.put("event_type", record.eventType.name());
            json.put("session_data", data);
            return json.toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep encode free of a
            // throws clause.
            throw new IllegalStateException("Session record cannot be written", e);
        }
    }
}
