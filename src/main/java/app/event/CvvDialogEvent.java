/*
 * Enum of five codes, EXIT, SET_CVV, CONFIRM, OPEN_LINK and CLOSE_DIALOG.
 */
package app.event;

public enum CvvDialogEvent {
    EXIT,
    SET_CVV,
    CONFIRM,
    OPEN_LINK,
    CLOSE_DIALOG,
}
