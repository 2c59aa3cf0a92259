package jobs;

/**
 * The kinds of scheduled jobs: an order the driver has taken, or an offer he may take.
 */
public enum JobType {
    ORDER,
    OFFER
}
