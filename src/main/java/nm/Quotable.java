package nm;

/**
 * Something with a text form that is shown in double quotes.
 */
public interface Quotable {
    String text();
}
