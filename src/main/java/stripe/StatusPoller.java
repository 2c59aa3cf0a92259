package stripe;

import java.util.concurrent.TimeUnit;

/**
 * Checks the Stripe Connect status again and again while polling is on: every 5 INTERVAL_UNITs,
 * on scheduler.
 */
public class StatusPoller {
    // guess: the poll period is 5 seconds.
    public static final TimeUnit INTERVAL_UNIT = TimeUnit.SECONDS;

    public final m60.s_2 scheduler;

    public StatusPoller(m60.s_2 scheduler) {
        this.scheduler = scheduler;
    }
}
