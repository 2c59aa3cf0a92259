/*
 * Enum of two event codes, EXIT and ACTION, with no further state.
 */
package app.event;

public enum ActionEvent {
    EXIT,
    ACTION
}
