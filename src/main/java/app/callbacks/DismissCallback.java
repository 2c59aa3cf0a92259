package app.callbacks;

/**
 * Told when a dialog closes, with the item the dialog showed and the result it closed with (null
 * when it was dismissed without one).
 */
public interface DismissCallback {
    void accept(Object item, Object result);
}
