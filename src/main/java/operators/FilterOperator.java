package operators;

/** One mapping operator on an Observable; the kinds are those of z60.d0_2 (3 map). */
public final class FilterOperator extends z60.d0_2 {

    public FilterOperator(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }
}
