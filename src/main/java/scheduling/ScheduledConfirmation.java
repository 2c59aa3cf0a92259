package scheduling;

import java.util.concurrent.TimeUnit;

/**
 * What a failed confirmation continues with: the same confirmation again, after a pause on the
 * scheduler. If that fails too, the failure is logged, as the page's own Confirm does
 * (DriverPaymentPresenter's action 3), and the page keeps its Confirm button.
 */
public final class ScheduledConfirmation implements p60.h_2<Throwable, m60.a_2> {
    private static final app.format.CardFormatter LOG = app.format.CardFormatter.forClass(ScheduledConfirmation.class);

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
        return m60.a_2.m(RETRY_DELAY_SECONDS, TimeUnit.SECONDS, scheduler).c(confirmation)
                .doOnError(again -> LOG.warn("The total was not confirmed", (Throwable) again)).onErrorComplete();
    }
}
