package app.selection;

/**
 * Told which value the user picked in a list of options.
 */
public interface SelectionHandler {

    void select(Object value);
}
