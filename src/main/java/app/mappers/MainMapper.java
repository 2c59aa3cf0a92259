package app.mappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

/**
 * Tests and combiners of the main screen's streams; kind picks which: 8 joins the first load of
 * offers and the first trip, if any, into one list, 9 and 10 let through a known list of active
 * orders and a known availability, 11 a notification permission that is off, 12 and 13 an
 * accepted onboarding.
 */
public final class MainMapper implements p60.c_2, p60.i_2 {
    public final int kind;

    public MainMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object offers, Object trips) {
        if (kind != 8) {
            throw new IllegalStateException("Main mapper kind " + kind + " combines nothing");
        }
        ArrayList<Object> all = new ArrayList<>((Collection<?>) offers);
        // The trips come as the first trip, if there is one.
        ((Optional<?>) trips).ifPresent(all::add);
        return all;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 9:
            case 10:
                return value != null;
            case 11:
                return Boolean.FALSE.equals(value);
            case 12:
            case 13:
                return Boolean.TRUE.equals(value);
            default:
                throw new IllegalStateException("Main mapper kind " + kind + " tests nothing");
        }
    }
}
