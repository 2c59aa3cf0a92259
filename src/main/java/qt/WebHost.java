package qt;

/**
 * The view of the in-app web browser screen, where a web page is shown.
 */
public interface WebHost {
}
