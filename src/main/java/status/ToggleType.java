package status;

/**
 * What a toggle of the documents pages switches; ordinal 0 is the page's edit mode.
 */
public enum ToggleType {
    EDIT_MODE
}
