package calls;

/**
 * Keeps the installation's identity registration up to date; set on the identity client after it
 * is built.
 */
public interface Updater {
}
