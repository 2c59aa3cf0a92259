package jobs;

/**
 * What a running job records of itself: whether it has finished or was cancelled.
 */
public final class JobState {

    public volatile boolean completed;
    public volatile boolean cancelled;
}
