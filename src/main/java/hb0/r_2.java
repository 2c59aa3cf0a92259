package hb0;

/**
 * The sending side of a channel: l hands a value over without waiting and tells whether the
 * channel took it.
 */
public interface r_2 {

    boolean l(Object value);
}
