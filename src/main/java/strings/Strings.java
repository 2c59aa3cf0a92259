package strings;

/**
 * The texts of the documents list page in the driver's language.
 */
public interface Strings {

    String documentsTitle();

    String documentsSubtitle();
}
