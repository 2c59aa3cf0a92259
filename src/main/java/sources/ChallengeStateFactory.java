package sources;

import io.reactivex.rxjava3.core.CompletableSource;
import p60.j_2;

/**
 * A Completable made from a supplier when it is subscribed; kind 0 subscribes to the Completable
 * the supplier gives (a deferred Completable).
 */
public final class ChallengeStateFactory extends m60.a_2 {
    public final j_2 supplier;
    public final int kind;

    public ChallengeStateFactory(j_2 supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        CompletableSource source;
        try {
            source = (CompletableSource) supplier.get();
        } catch (Throwable e) {
            io.reactivex.rxjava3.core.Completable.error(e).subscribe(observer);
            return;
        }
        source.subscribe(observer);
    }
}
