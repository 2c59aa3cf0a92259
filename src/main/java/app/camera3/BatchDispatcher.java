package app.camera3;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Collects items under lock and hands them on as one batch. The caller clears pending after each
 * dispatch, so the sink gets a copy.
 */
public final class BatchDispatcher {
    public final Object lock = new Object();
    public final List pending = new ArrayList();
    public final Consumer<List> sink;

    public BatchDispatcher(Consumer<List> sink) {
        this.sink = sink;
    }

    public final void dispatch(List batch) {
        sink.accept(new ArrayList(batch));
    }
}
