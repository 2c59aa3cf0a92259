package checks;

/** Maps a looked-up value to the checker's verdict on it (kind 1). */
public final class CheckResultMapper implements p60.h_2<Object, Object> {
    public final Checker checker;
    public final int kind;

    public CheckResultMapper(Checker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown check mapper " + kind);
        }
        return checker.check(value);
    }
}
