package z60;

/** One mapping operator on an Observable; the kinds are those of d0_2 (3 map). */
public final class LifecycleOwner extends d0_2 {

    public LifecycleOwner(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }
}
