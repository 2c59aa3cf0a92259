package app.format;

/**
 * The kinds of number formats a FormatHandle can hold.
 */
public enum FormatStyle {
    DECIMAL,
    PERCENT
}
