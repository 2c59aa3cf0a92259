package app.analytics;

import android.os.Bundle;

/**
 * The parameters of one analytics event. Values are sent as text; sendMode tells whether the
 * event must go out at once.
 */
public final class EventParams {
    public final Bundle bundle = new Bundle();
    public SendMode sendMode = SendMode.BATCHED;

    public EventParams() {
    }

    /** Params of an on/off switch event (kind 3): the new state goes under "enabled". */
    public EventParams(int kind, boolean enabled) {
        put("enabled", enabled);
    }

    /** Params with no entries, sent in the given mode. flags marks defaulted arguments. */
    public EventParams(SendMode sendMode, int flags) {
        this.sendMode = sendMode;
    }

    public void put(String key, Object value) {
        bundle.putString(key, String.valueOf(value));
    }
}
