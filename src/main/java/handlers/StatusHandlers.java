package handlers;

import java.util.function.Function;

import app.payment3.Rx;
import app.reactive.completion.CompleteCompletion;

/**
 * Steps of an online-status change, chosen by kind. Kind 24 is the app-release step of going
 * offline from an offer: there is nothing to release, so it completes at once.
 */
public final class StatusHandlers implements Function<Object, Object> {
    public final int kind;

    public StatusHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 24) {
            return Rx.completion(CompleteCompletion.INSTANCE);
        }
        throw new IllegalStateException("Unknown status step " + kind);
    }
}
