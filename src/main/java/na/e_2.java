package na;

/**
 * Makes a value from two inputs.
 */
public interface e_2 {

    Object apply(Object first, Object second);
}
