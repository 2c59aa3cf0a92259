package app.mainevents;

/**
 * The counts the main screen shows with SET_JOBS_COUNT: active jobs and scheduled jobs.
 */
public final class JobsCount {
    public final int active;
    public final int scheduled;

    public JobsCount(int active, int scheduled) {
        this.active = active;
        this.scheduled = scheduled;
    }
}
