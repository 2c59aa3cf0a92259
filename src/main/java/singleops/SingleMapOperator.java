package singleops;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * A Maybe made from a Single by one operator; kind 1 filters: the Single's value goes on when the
 * predicate passes it, else the Maybe completes empty.
 */
public final class SingleMapOperator extends m60.h_2 {
    public final m60.t_2 source;
    public final Object function;
    public final int kind;

    public SingleMapOperator(streams.SingleSource source, Object function, int kind) {
        this.source = (m60.t_2) source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        source.rx().filter((Predicate) function).subscribe(observer);
    }
}
