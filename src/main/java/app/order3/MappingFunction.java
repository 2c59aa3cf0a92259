package app.order3;

/**
 * Tests of the order screens picked by kind. Kind 26 (TimeZoneScreen) lets through each change of
 * the clock drift, so that every one makes the screen check the time again.
 */
public final class MappingFunction implements p60.i_2<Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 26:
                // guess: a drift change counts whatever it carries; only a missing one is dropped.
                return value != null;
            default:
                throw new IllegalStateException("No test of kind " + kind);
        }
    }
}
