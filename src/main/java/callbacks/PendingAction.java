package callbacks;

import android.util.Log;

import java.util.function.Supplier;

/**
 * What happens when a watched source fails (kind 5): the error is logged under the tag that
 * second supplies, and third, the watch's removal, runs. first is the watch's logger.
 */
public final class PendingAction implements p60.f_2<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PendingAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        Log.w(String.valueOf(((Supplier<?>) second).get()), "Watched source failed", (Throwable) error);
        ((Runnable) third).run();
    }
}
