package tasks;

import app.inject.CleanupTask;
import app.payment3.Rx;
import callbacks.ValueMapper;
import lazy.LazyValue;

/**
 * Maps each reset of the driver's data to the work that clears one store. Kind 12 (the order
 * subscriber's) clears the chat state its lazy sink holds: the queued and the sent messages.
 */
public final class ResetMapper implements ValueMapper {
    public final Object target;
    public final int kind;

    public ResetMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object reset) {
        switch (kind) {
            case 12:
                return Rx.wrapCompletable(new v60.f_2(new CleanupTask(((LazyValue) target).getValue(), 25), 2));
            default:
                throw new IllegalStateException("Unknown reset kind " + kind);
        }
    }
}
