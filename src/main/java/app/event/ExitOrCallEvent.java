/*
 * Event enum with two values: EXIT and CALL_PHONE.
 */
package app.event;

public enum ExitOrCallEvent {
    EXIT, CALL_PHONE
}
