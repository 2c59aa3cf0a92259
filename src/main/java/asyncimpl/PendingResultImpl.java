package asyncimpl;

import java.util.ArrayList;
import java.util.List;

import async.PendingResult;

/**
 * A PendingResult that whoever works the result out completes with setResult. A listener added
 * after that gets the result at once.
 */
public final class PendingResultImpl implements PendingResult {
    private final List<p60.f_2> listeners = new ArrayList<>();
    private boolean done;
    private Object result;

    @Override
    public void addListener(p60.f_2 listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        deliver(listener, result);
    }

    /** Completes the result; only the first call counts. */
    public void setResult(Object value) {
        List<p60.f_2> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (p60.f_2 listener : waiting) {
            deliver(listener, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(p60.f_2 listener, Object value) {
        try {
            listener.accept(value);
        } catch (Throwable e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
