package view.binding;

/** An animateTo of a TimelineScreen kept until its time line is shown. */
public final class TimelineAnimation implements Runnable {
    public final ui.TimelineScreen screen;
    public final long start;
    public final long end;

    public TimelineAnimation(ui.TimelineScreen screen, long start, long end) {
        this.screen = screen;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        screen.animateTo(start, end);
    }
}
