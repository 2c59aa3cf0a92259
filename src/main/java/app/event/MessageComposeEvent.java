/*
 * Enum of four codes: NEW_MESSAGE_CHANGED, MESSAGE_VALIDATION_ERROR, SEND_NEW_MESSAGE and EXIT.
 */
package app.event;

public enum MessageComposeEvent {
    NEW_MESSAGE_CHANGED,
    MESSAGE_VALIDATION_ERROR,
    SEND_NEW_MESSAGE,
    EXIT
}
