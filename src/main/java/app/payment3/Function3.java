package app.payment3;

/** Turns one value into another: transform (also answers apply, so it serves as p60.h_2). */
public interface Function3 extends p60.h_2 {

    Object transform(Object value) throws Throwable;

    @Override
    default Object apply(Object value) throws Throwable {
        return transform(value);
    }
}
