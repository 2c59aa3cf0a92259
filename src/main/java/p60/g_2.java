package p60;

/** Turns three values into one: e. */
public interface g_2<T1, T2, T3, R> extends io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {

    R e(T1 t1, T2 t2, T3 t3) throws Throwable;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3) throws Throwable {
        return e(t1, t2, t3);
    }
}
