package reactive;

/** Makes Maybes of plain values. */
public final class Streams {

    private Streams() {
    }

    /** A Maybe of the value. */
    public static m60.h_2 just(Object value) {
        return m60.h_2.j(value);
    }

    /** A Maybe of the value when it is not null, else empty. */
    public static m60.h_2 ofNullable(Object value) {
        return m60.h_2.m(value);
    }
}
