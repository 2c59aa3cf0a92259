package app.rows;

/**
 * An input row: its label, the entered value and whether the value is in error.
 */
public final class InputRowItem {

    public final String label;
    public final String value;
    public final boolean hasError;

    public InputRowItem(String label, String value, boolean hasError) {
        this.label = label;
        this.value = value;
        this.hasError = hasError;
    }
}
