package formatting;

/**
 * Texts of list rows.
 */
public interface Strings {

    /** The subtitle a row shows once it has loaded. */
    String defaultSubtitle();
}
