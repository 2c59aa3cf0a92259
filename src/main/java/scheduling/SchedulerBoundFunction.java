package scheduling;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * What a failed load resumes with (onErrorResumeNext): the same load once more, subscribed on the
 * given scheduler. The order details screen loads its order this way, so one failed request is
 * tried again; if that fails too, the failure is logged and the page stays as it is (its
 * subscriber takes no error).
 */
public final class SchedulerBoundFunction implements Function<Throwable, SingleSource<?>> {
    private static final app.format.CardFormatter LOG = app.format.CardFormatter.forClass(SchedulerBoundFunction.class);
    public final m60.s_2 scheduler;
    public final m60.t_2<?> source;

    public SchedulerBoundFunction(m60.s_2 scheduler, m60.t_2<?> source) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public SingleSource<?> apply(Throwable error) {
        return Single.wrap((SingleSource<Object>) (SingleSource) source.n(scheduler))
                .doOnError(again -> LOG.warn("The order was not loaded", again)).onErrorResumeWith(Single.never());
    }
}
