package events;

/**
 * Gives the texts of the app's string resources.
 */
public interface StringProvider {

    String getString(int resId);
}
