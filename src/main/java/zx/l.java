package zx;

/** A mapper chosen by kind: 0 turns each tick of a poll into true, "check now". */
public final class l implements p60.h_2<Object, Object> {
    public final int kind;

    public l(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object tick) {
        switch (kind) {
            case 0:
                // guess: a tick carries nothing but the moment, so each one asks for a check.
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("Unknown mapper kind " + kind);
        }
    }
}
