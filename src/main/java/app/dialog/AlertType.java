package app.dialog;

/**
 * Kind of a dialog shown through the dialog controller. ALERT is a plain message with buttons.
 */
public enum AlertType {
    ALERT
}
