/*
 * Enum with the single code CONFIRM_CALL and no fields or methods.
 */
package app.event;

public enum CallConfirmEvent {
    CONFIRM_CALL;
}
