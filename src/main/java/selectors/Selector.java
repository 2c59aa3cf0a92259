package selectors;

/**
 * Picks from each value of a stream the value passed on.
 */
public interface Selector extends p60.h_2<Object, Object> {
}
