package view.binding;

/**
 * What a timer shows: a label, the start and end of its run (milliseconds) and the time elapsed
 * so far.
 */
public final class TimerState {
    public final Object label;
    public final long start;
    public final long end;
    public final long elapsed;

    public TimerState(Object label, long start, long end, long elapsed) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.elapsed = elapsed;
    }
}
