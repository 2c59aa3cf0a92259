package tracking;

import java.util.function.Consumer;

import app.analytics.EventParams;
import app.api.ApiError;

/**
 * Fills an analytics event with a server error's code and message (kind 8: the profile update's
 * verification failure, the only kind the app creates).
 */
public final class ErrorParams implements Consumer<EventParams> {
    public final ApiError error;
    public final int kind;

    public ErrorParams(ApiError error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void accept(EventParams params) {
        if (error != null) {
            params.put("error_code", error.code);
            params.put("error_message", error.message);
        }
    }
}
