package app.lookup;

/**
 * Names kept by position, such as the string operands of a remote-config rule.
 */
public interface CodeNames {

    /** The name at position, or null where that element is null. */
    String nameFor(Integer position);
}
