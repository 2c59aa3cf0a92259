package app.command;

/**
 * What the job list screen tells its view.
 */
public enum JobListCommand {
    SHOW_JOBS,
}
