package jobs;

import app.model.Destination;

/**
 * A row of the scheduled jobs list.
 */
public interface Job {

    Destination getId();

    JobType type();

    /** The trip's length in metres, or null when not known. */
    Long distance();

    /** The trip's duration in milliseconds, or null when not known. */
    Long duration();
}
