package support;

/**
 * Marks a screen that shows an editable form; it declares no members.
 */
public interface FormCallbacks {
}
