package app.eval;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

/**
 * A call made on the location client once it is connected. Kind 10 registers for location
 * updates: the registration and the request it was built with are kept, and the call reports
 * success to the task it is given.
 */
public final class EvaluationContext implements BiConsumer<Object, Object> {
    public final int kind;
    public final Object registration;
    public final Object request;

    public EvaluationContext(int kind, Object registration, Object request) {
        this.kind = kind;
        this.registration = registration;
        this.request = request;
    }

    @Override
    public void accept(Object client, Object task) {
        ((TaskCompletionSource<Object>) task).setResult(null);
    }
}
