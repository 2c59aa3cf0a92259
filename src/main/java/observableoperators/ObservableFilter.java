package observableoperators;

/**
 * One mapping operator on an Observable, under the name some callers give it: the operators of
 * z60.d0_2, chosen by kind (3 map).
 */
public final class ObservableFilter extends z60.d0_2 {

    public ObservableFilter(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }
}
