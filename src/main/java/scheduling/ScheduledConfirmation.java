package scheduling;

import java.util.concurrent.TimeUnit;

/**
 * What a failed confirmation continues with: the same confirmation again, after a pause on the
 * scheduler (its error, if it fails again, ends the work).
 */
public final class ScheduledConfirmation implements p60.h_2<Throwable, m60.a_2> {
    /** guess: the pause before the confirmation is sent again. */
    public static final long RETRY_DELAY_SECONDS = 5;

    public final m60.s_2 scheduler;
    public final m60.a_2 confirmation;

    public ScheduledConfirmation(m60.s_2 scheduler, m60.a_2 confirmation) {
        this.scheduler = scheduler;
        this.confirmation = confirmation;
    }

    @Override
    public m60.a_2 apply(Throwable error) {
        return m60.a_2.m(RETRY_DELAY_SECONDS, TimeUnit.SECONDS, scheduler).c(confirmation);
    }
}
