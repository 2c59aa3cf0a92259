package app.selection;

/**
 * One option of a list the user picks from; value is what picking it selects.
 */
public interface SelectionOption {

    Object value();
}
