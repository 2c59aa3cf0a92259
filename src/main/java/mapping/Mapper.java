package mapping;

import offers.ListRow;

/**
 * A function of the offers screen, picked by kind. Kind 25 gives the job type of a clicked filter
 * row, the key by which repeated clicks on the same filter are dropped.
 */
public final class Mapper implements p60.h_2<Object, Object> {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 25:
                return ((ListRow) value).kind;
            default:
                throw new IllegalStateException("No mapping function of kind " + kind);
        }
    }
}
