package z60;

/**
 * Each item of an Observable mapped by the function on the work scheduler, the results delivered
 * on the result scheduler. withDefault turns an error of the result into the given last item.
 */
public final class SingleMerge extends m60.m {
    public final m60.n_2 source;
    public final p60.h_2 mapper;
    public final m60.s_2 workScheduler;
    public final m60.s_2 resultScheduler;

    public SingleMerge(m60.n_2 source, p60.h_2 mapper, m60.s_2 workScheduler, m60.s_2 resultScheduler) {
        this.source = source;
        this.mapper = mapper;
        this.workScheduler = workScheduler;
        this.resultScheduler = resultScheduler;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source)
                .observeOn(workScheduler.rx())
                .map(mapper)
                .observeOn(resultScheduler.rx())
                .subscribe(observer);
    }

    /** An error becomes the given item, then the end. */
    public final m60.m withDefault(Object item) {
        return from(rx().onErrorReturnItem(item));
    }
}
