package predicates;

/** Maps the result of a flow's step for its presenter; kind 21: a top-up's confirmation, given as it is. */
public final class ResultPredicate implements p60.h_2<Object, Object> {
    public final int kind;

    public ResultPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind == 21) {
            return result;
        }
        throw new IllegalStateException("Unknown result kind " + kind);
    }
}
