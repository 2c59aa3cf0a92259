package app.icons;

/**
 * The route pins of list rows: A the pickup, B the drop-off.
 */
public enum IconType {
    A,
    B
}
