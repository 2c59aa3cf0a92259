package gj;

/**
 * At start, schedules an upload for every transport context that still has stored events: b is
 * the event store (an xa.h_2), c the scheduler (an xg.d_2).
 */
public final class j_2 {
    public final Object b;
    public final Object c;

    public j_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
