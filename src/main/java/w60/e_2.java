package w60;

import org.reactivestreams.Subscriber;

/** flatMap: each item to a Publisher, at most maxConcurrency followed at a time, their items merged. */
public final class e_2 extends m60.f_2 {
    public final m60.f_2 source;
    public final p60.h_2 mapper;
    public final int maxConcurrency;
    public final int bufferSize;

    public e_2(m60.f_2 source, p60.h_2 mapper, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.rxjava3.functions.Function<Object, org.reactivestreams.Publisher<Object>> f = mapper;
        source.rx().flatMap(f, false, maxConcurrency, bufferSize).subscribe(subscriber);
    }
}
