package l70;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The shared schedulers of the reactive code: a runs work on one shared thread, b on the
 * computation pool (the one timers and delays use).
 */
public final class e_2 {
    public static final m60.s_2 a = m60.s_2.of(Schedulers.single());
    public static final m60.s_2 b = m60.s_2.of(Schedulers.computation());

    private e_2() {
    }
}
