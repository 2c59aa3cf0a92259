package app.dialog;

/**
 * How a dialog button looks. The action list dialog picks its button layout by ordinal: PRIMARY
 * is positive, SECONDARY negative and DESTRUCTIVE destructive.
 */
public enum ActionStyle {
    PRIMARY, SECONDARY, DESTRUCTIVE
}
