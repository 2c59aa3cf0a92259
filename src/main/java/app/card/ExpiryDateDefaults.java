package app.card;

/**
 * Defaults of the card expiry picker.
 */
public final class ExpiryDateDefaults {
    /** Index of the choice selected when the picker opens: the first one. */
    public static final int DEFAULT = 0;

    private ExpiryDateDefaults() {
    }
}
