package app.flow;

import kotlin.Unit;

/**
 * Runs the suspending steps of a flow: it waits between steps (delay) and maps packed offsets
 * by its offset mode and source.
 */
public final class TaskRunner {

    public int offsetMode;
    public Object offsetSource;

    /**
     * Maps a packed offset; with no source the offset stays as it is.
     */
    public long transformOffset(int mode, long packed, Object source) {
        return packed;
    }

    /**
     * Waits millis on the calling thread, then resumes with no value.
     */
    public Object delay(long millis, Object continuation) throws InterruptedException {
        if (millis > 0) {
            Thread.sleep(millis);
        }
        return Unit.INSTANCE;
    }
}
